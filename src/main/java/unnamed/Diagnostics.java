/*
 * fail and error both log at error level, so the log cannot tell them apart; warn logs at warning
 * level.
 */
package unnamed;

import android.util.Log;

// Reports under the tag "Glimmer" and returns; the caller decides what follows.
public final class Diagnostics {
   public static void fail(String message) {
      Log.e("Glimmer", message);
   }

   public static void warn(String message) {
      Log.w("Glimmer", message);
   }

   public static void error(String message) {
      Log.e("Glimmer", message);
   }
}
