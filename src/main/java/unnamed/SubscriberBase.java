package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;

import java.io.Closeable;

public abstract class SubscriberBase {
   /**
    * The first system app that serves the emoji font provider action, or null when none does.
    */
   public static FontConfig createFontConfig(Context context) {
      Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
      for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
         ProviderInfo provider = info.providerInfo;
         if (provider != null && provider.applicationInfo != null
               && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            return new FontConfig(new FontLoader(context, provider.authority));
         }
      }
      return null;
   }

   /**
    * Closes the resource; with a cause, a failure to close is added to it as suppressed.
    */
   public static void closeFinally(Closeable closeable, Throwable cause) throws java.io.IOException {
      if (cause == null) {
         closeable.close();
         return;
      }
      try {
         closeable.close();
      } catch (Throwable closeError) {
         cause.addSuppressed(closeError);
      }
   }

   public void onLoadFailed(Throwable failure) {
      onError(failure);
   }

   public void onLoaded(Typeface typeface) {}

   public abstract void onError(Throwable error);

   public abstract void onSubscribe(Subscription subscription);
}
