package unnamed;

import android.view.Display;

/**
 * Reports whether it is attached and supplies its Display from getDisplay.
 */
public interface DisplayProvider {
   boolean isAttached();

   Display getDisplay();
}
