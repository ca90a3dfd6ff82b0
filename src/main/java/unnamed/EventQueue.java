/*
 * A read-write lock guards state and pending. fail sets the failed state and drains pending under
 * the write lock, then posts the drained callbacks to the handler after unlocking, so they run on
 * the handler's thread and never while the lock is held.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// Callbacks wait in pending until the queue's state is known: 1 subscribed, 2 failed.
public final class EventQueue {
   public final Executor executor;
   public final ReadWriteLock lock = new ReentrantReadWriteLock();
   public int state;
   public final List<QueueCallback> pending = new ArrayList<>();
   public final Handler handler;

   public EventQueue(Executor executor, Handler handler) {
      this.executor = executor;
      this.handler = handler;
   }

   public final void fail(Throwable error) {
      // The callbacks are copied into a local list before pending is cleared, because the list is
      // emptied while still locked.
      ArrayList callbacks = new ArrayList();
      lock.writeLock().lock();
      try {
         state = 2;
         callbacks.addAll(pending);
         pending.clear();
      } finally {
         lock.writeLock().unlock();
      }

      handler.post(new QueueFlushTask(callbacks, 2, error));
   }
}
