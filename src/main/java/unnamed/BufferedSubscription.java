/*
 * Bundles a Subscription with a BufferPolicy and an Executor, all three fixed at construction;
 * SubscriptionState keeps one as buffered.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class BufferedSubscription {
   public final Subscription subscription;
   public final BufferPolicy policy;
   public final Executor executor;

   public BufferedSubscription(Subscription subscription, BufferPolicy policy, Executor executor) {
      this.subscription = subscription;
      this.policy = policy;
      this.executor = executor;
   }
}
