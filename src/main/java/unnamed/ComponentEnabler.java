package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class ComponentEnabler {
   // Nothing to set up before a setting is made.
   public static void prepare() {}

   public static PackageManager.ComponentEnabledSetting create(ComponentName name, int state) {
      return new PackageManager.ComponentEnabledSetting(name, state, 1);
   }
}
