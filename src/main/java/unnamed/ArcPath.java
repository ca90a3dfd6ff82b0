/*
 * Holds the bounding box of an oval arc, fixed at construction, and start and sweep angles in
 * degrees that callers set afterwards.
 */
package unnamed;

public final class ArcPath {
   public final float left;
   public final float top;
   public final float right;
   public final float bottom;
   public float startAngle;
   public float sweepAngle;

   public ArcPath(float left, float top, float right, float bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }
}
