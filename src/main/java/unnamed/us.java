package unnamed;

import java.util.ArrayList;

// A path of operations (f) and the shadow operations drawn with it (g).
public final class us {
   public final ArrayList f = new ArrayList();
   public final ArrayList g = new ArrayList();
   // End point.
   public float b;
   public float c;
   // Current and end shadow angles.
   public float d;
   public float e;

   public final void d(float startY, float startAngle, float sweepAngle) {
      b = 0.0F;
      c = startY;
      d = startAngle;
      e = (startAngle + sweepAngle) % 360.0F;
      f.clear();
      g.clear();
   }

   // Joins the shadow to a new angle with a zero-size arc at the end point; a turn of more than 180
   // degrees is left alone.
   public final void a(float angle) {
      if (d == angle) {
         return;
      }
      float sweep = (angle - d + 360.0F) % 360.0F;
      if (sweep > 180.0F) {
         return;
      }
      ArcPath arc = new ArcPath(b, c, b, c);
      arc.startAngle = d;
      arc.sweepAngle = sweep;
      g.add(new os(arc));
      d = angle;
   }
}
