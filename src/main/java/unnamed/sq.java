package unnamed;

public final class sq extends bi {
   @Override
   public final void u(us path, float interpolation, float radius) {
      path.d(radius * interpolation, 180.0F, 90.0F);
      float diameter = radius * 2.0F * interpolation;
      ArcPath arc = new ArcPath(0.0F, 0.0F, diameter, diameter);
      arc.startAngle = 180.0F;
      arc.sweepAngle = 90.0F;
      path.f.add(arc);
      os shadow = new os(arc);
      path.a(180.0F);
      path.g.add(shadow);
      path.d = 270.0F;
      float center = (0.0F + diameter) * 0.5F;
      float halfDiameter = (diameter - 0.0F) / 2.0F;
      // End point of the arc at 270°: radius 10 and interpolation 0.5 give diameter 10, centre 5
      // and end (5, 0).
      path.b = (float)Math.cos(Math.toRadians(270.0)) * halfDiameter + center;
      path.c = halfDiameter * (float)Math.sin(Math.toRadians(270.0)) + center;
   }

   public sq() {
      super(0);
   }
}
