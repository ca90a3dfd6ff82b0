package unnamed;

public abstract class bi {
   public final int kind;

   public bi(int kind) {
      this.kind = kind;
   }

   public abstract void u(us path, float interpolation, float radius);
}
