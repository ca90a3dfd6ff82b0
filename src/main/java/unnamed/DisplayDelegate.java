/*
 * Holds a host Activity and two flags that start false, uiDisplayed and firstFrameRendered.
 */
package unnamed;

import android.app.Activity;

public final class DisplayDelegate {
   public final Activity host;
   public boolean uiDisplayed;
   public boolean firstFrameRendered;

   public DisplayDelegate(Activity host) {
      this.host = host;
   }
}
