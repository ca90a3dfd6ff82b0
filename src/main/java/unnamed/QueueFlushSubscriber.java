/*
 * Subscriber that connects a SubscriptionState to its EventQueue. On subscribe it stores the
 * subscription and wraps it in a buffered subscription that runs on the queue's executor, then
 * moves the queue's pending callbacks out and posts them to the queue's handler. Errors are passed
 * to the queue's fail.
 */
package unnamed;

import java.util.ArrayList;

public final class QueueFlushSubscriber extends SubscriberBase {
   public final SubscriptionState owner;

   public QueueFlushSubscriber(SubscriptionState owner) {
      this.owner = owner;
   }

   @Override
   public final void onError(Throwable error) {
      this.owner.queue.fail(error);
   }

   @Override
   public final void onSubscribe(Subscription subscription) {
      SubscriptionState owner = this.owner;
      owner.subscription = subscription;
      owner.buffered = new BufferedSubscription(owner.subscription, new BufferPolicy(25), owner.queue.executor);
      EventQueue queue = owner.queue;
      ArrayList callbacks = new ArrayList();
      // The state change to 1 and the drain of pending happen together under the write lock; the
      // post comes after unlock, so the callbacks run without holding the lock.
      queue.lock.writeLock().lock();

      try {
         queue.state = 1;
         callbacks.addAll(queue.pending);
         queue.pending.clear();
      } finally {
         queue.lock.writeLock().unlock();
      }

      queue.handler.post(new QueueFlushTask(callbacks, queue.state, null));
   }
}
