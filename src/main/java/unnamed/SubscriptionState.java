/*
 * Pairs a fixed EventQueue with subscription and buffered fields that start null.
 */
package unnamed;

public final class SubscriptionState {
   public Subscription subscription;
   public BufferedSubscription buffered;
   public final EventQueue queue;

   public SubscriptionState(EventQueue queue) {
      this.queue = queue;
   }
}
