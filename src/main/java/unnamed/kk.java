package unnamed;

public final class kk {
   public final ik owner;

   public kk(ik owner) {
      this.owner = owner;
   }
}
