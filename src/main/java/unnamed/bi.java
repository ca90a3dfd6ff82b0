package unnamed;

import java.util.Objects;

public abstract class bi {
   public final int kind;

   public bi(int kind) {
      this.kind = kind;
   }

   public abstract void u(us path, float interpolation, float radius);

   // Equal, or both null.
   public static boolean a(String first, String second) {
      return Objects.equals(first, second);
   }
}
