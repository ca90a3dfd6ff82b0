/*
 * Base for corner shapes: subclasses append a corner's outline to a ShapePath, scaled by
 * interpolation.
 */
package unnamed;

public abstract class CornerTreatment {
   public final int kind;

   public CornerTreatment(int kind) {
      this.kind = kind;
   }

   public abstract void getCornerPath(ShapePath path, float interpolation, float radius);
}
