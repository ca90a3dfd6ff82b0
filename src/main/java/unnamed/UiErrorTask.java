/*
 * Runnable that reports a failed save: with kind 1 it passes the stored exception to onFailed, and
 * any other kind does nothing.
 */
package unnamed;

public final class UiErrorTask implements Runnable {
   public final SaveResultCallback callback;
   public final Exception failure;
   public final int kind;

   public UiErrorTask(SaveResultCallback callback, Exception failure, int kind) {
      this.callback = callback;
      this.failure = failure;
      this.kind = kind;
   }

   @Override
   public final void run() {
      if (kind == 1) {
         callback.onFailed(failure);
      }
   }
}
