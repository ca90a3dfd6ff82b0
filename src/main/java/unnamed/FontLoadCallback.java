/*
 * The outcome is forwarded before the shutdown, so the subscriber hears it while the pool still
 * runs. After shutdown the executor takes no further tasks, so one callback serves one load.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.concurrent.ThreadPoolExecutor;

// Tells the subscriber how the load ended, then shuts the load's executor down.
public final class FontLoadCallback {
   public final SubscriberBase subscriber;
   public final ThreadPoolExecutor executor;

   public FontLoadCallback(SubscriberBase subscriber, ThreadPoolExecutor executor) {
      this.subscriber = subscriber;
      this.executor = executor;
   }

   public final void onLoaded(Typeface typeface) {
      subscriber.onLoaded(typeface);
      executor.shutdown();
   }

   public final void onFailed(Throwable failure) {
      subscriber.onLoadFailed(failure);
      executor.shutdown();
   }
}
