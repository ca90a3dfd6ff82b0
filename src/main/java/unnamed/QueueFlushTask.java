/*
 * Delivers one state and error to every callback in list order; EventQueue posts it so that
 * delivery happens on the handler's thread.
 */
package unnamed;

import java.util.List;

public final class QueueFlushTask implements Runnable {
   public final List<QueueCallback> callbacks;
   public final int state;
   public final Throwable error;

   public QueueFlushTask(List callbacks, int state, Throwable error) {
      this.callbacks = callbacks;
      this.state = state;
      this.error = error;
   }

   @Override
   public final void run() {
      for (QueueCallback callback : callbacks) {
         callback.onState(state, error);
      }
   }
}
