/*
 * Holds an int kind and a target object, both fixed.
 */
package unnamed;

public final class TaggedTask {
   public final int kind;
   public final Object target;

   public TaggedTask(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
}
