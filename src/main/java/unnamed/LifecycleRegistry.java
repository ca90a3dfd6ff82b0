/*
 * Holds a reference back to its LifecycleOwner, fixed at construction.
 */
package unnamed;

public final class LifecycleRegistry {
   public final LifecycleOwner owner;

   public LifecycleRegistry(LifecycleOwner owner) {
      this.owner = owner;
   }
}
