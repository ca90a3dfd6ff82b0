/*
 * Holds a single buffer size, fixed at construction.
 */
package unnamed;

public final class BufferPolicy {
   public final int size;

   public BufferPolicy(int size) {
      this.size = size;
   }
}
