/*
 * Draws a quarter-circle corner from 180 to 270 degrees into a ShapePath, with bounds scaled by
 * interpolation, and records a matching shadow arc.
 */
package unnamed;

public final class RoundedCornerTreatment extends CornerTreatment {
   @Override
   public final void getCornerPath(ShapePath path, float interpolation, float radius) {
      // reset places the start at (0, radius*interpolation), the left end of the arc, and sets the
      // end shadow angle to (180+90)%360 = 270.
      path.reset(radius * interpolation, 180.0F, 90.0F);
      float diameter = radius * 2.0F * interpolation;
      ArcPath arc = new ArcPath(0.0F, 0.0F, diameter, diameter);
      arc.startAngle = 180.0F;
      arc.sweepAngle = 90.0F;
      path.operations.add(arc);
      ArcShadowOperation shadow = new ArcShadowOperation(arc);
      // reset already set the shadow angle to 180, so this call adds no connecting arc.
      path.addConnectingShadowIfNecessary(180.0F);
      path.shadowOperations.add(shadow);
      path.currentShadowAngle = 270.0F;
      float center = (0.0F + diameter) * 0.5F;
      float halfDiameter = (diameter - 0.0F) / 2.0F;
      // End point of the arc at 270°: radius 10 and interpolation 0.5 give diameter 10, centre 5
      // and end (5, 0).
      path.endX = (float)Math.cos(Math.toRadians(270.0)) * halfDiameter + center;
      path.endY = halfDiameter * (float)Math.sin(Math.toRadians(270.0)) + center;
   }

   public RoundedCornerTreatment() {
      super(0);
   }
}
