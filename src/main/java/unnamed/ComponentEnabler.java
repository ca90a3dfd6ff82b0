package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class ComponentEnabler {
   // Nothing to set up before a setting is made.
   public static void prepare() {}

   /**
    * A setting that asks the system not to kill the app (flag 1), as the older branch does.
    */
   public static PackageManager.ComponentEnabledSetting create(ComponentName name, int state) {
      return new PackageManager.ComponentEnabledSetting(name, state, 1);
   }
}
