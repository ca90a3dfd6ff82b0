/*
 * Marker interface with no methods, held by BufferedSubscription and SubscriptionState.
 */
package unnamed;

public interface Subscription {
}
