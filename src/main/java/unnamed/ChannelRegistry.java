/*
 * An empty class with no fields or methods; only its type is usable.
 */
package unnamed;

public final class ChannelRegistry {
}
