/*
 * Records the path's end point and shadow angles. reset starts a new path and fixes where the
 * shadow should end, and each added segment moves the current shadow angle along.
 */
package unnamed;

import java.util.ArrayList;

// A path of operations and the shadow operations drawn with it.
public final class ShapePath {
   public final ArrayList operations = new ArrayList();
   public final ArrayList shadowOperations = new ArrayList();
   public float endX;
   public float endY;
   public float currentShadowAngle;
   public float endShadowAngle;

   public final void reset(float startY, float startAngle, float sweepAngle) {
      endX = 0.0F;
      endY = startY;
      currentShadowAngle = startAngle;
      // Wrapped into 0 to 360: a start of 300 with a sweep of 90 gives 30.
      endShadowAngle = (startAngle + sweepAngle) % 360.0F;
      operations.clear();
      shadowOperations.clear();
   }

   // Joins the shadow to a new angle with a zero-size arc at the end point; a turn of more than 180
   // degrees is left alone.
   public final void addConnectingShadowIfNecessary(float angle) {
      if (currentShadowAngle == angle) {
         return;
      }
      // Adding 360 keeps the difference positive: from 270 to 0 gives 90, a short turn that is
      // joined.
      float sweep = (angle - currentShadowAngle + 360.0F) % 360.0F;
      if (sweep > 180.0F) {
         return;
      }
      ArcPath arc = new ArcPath(endX, endY, endX, endY);
      arc.startAngle = currentShadowAngle;
      arc.sweepAngle = sweep;
      shadowOperations.add(new ArcShadowOperation(arc));
      currentShadowAngle = angle;
   }
}
