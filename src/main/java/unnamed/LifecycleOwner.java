/*
 * Implemented by anything that can hand out its LifecycleRegistry.
 */
package unnamed;

public interface LifecycleOwner {
   LifecycleRegistry getLifecycle();
}
