package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;

import java.io.Closeable;
import java.io.IOException;

public abstract class SubscriberBase {
   // The first system app that serves the emoji font provider action, or null when none does.
   public static FontConfig createFontConfig(Context context) {
      Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
      for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
         if (info.providerInfo != null && (info.providerInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            return new FontConfig(new FontLoader(context, info.providerInfo.authority));
         }
      }
      return null;
   }

   // With a cause, a failure to close is added to it as suppressed.
   public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
      try {
         closeable.close();
      } catch (IOException closeError) {
         if (cause == null) {
            throw closeError;
         }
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
