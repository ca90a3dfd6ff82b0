package unnamed;

public final class os {
   public final ArcPath arc;

   public os(ArcPath arc) {
      this.arc = arc;
   }
}
