/*
 * Holds the Context a font load request is made with.
 */
package unnamed;

import android.content.Context;

public final class FontLoadRequest {
   public final Context context;

   public FontLoadRequest(Context context) {
      this.context = context;
   }
}
