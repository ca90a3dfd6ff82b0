/*
 * Base for font subscribers. Subclasses must handle errors and subscriptions. Loaded typefaces
 * arrive at onLoaded, which ignores them by default, and load failures are routed to onError.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;

public abstract class SubscriberBase {
   // The first system app that serves the emoji font provider action, or null when none does.
   public static FontConfig createFontConfig(Context context) {
      Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
      for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
         // Entries without providerInfo and providers not flagged as system apps are skipped;
         // among the rest, the first in resolve order wins.
         if (info.providerInfo != null && (info.providerInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            return new FontConfig(new FontLoader(context, info.providerInfo.authority));
         }
      }
      return null;
   }

   public void onLoadFailed(Throwable failure) {
      onError(failure);
   }

   public void onLoaded(Typeface typeface) {}

   public abstract void onError(Throwable error);

   public abstract void onSubscribe(Subscription subscription);
}
