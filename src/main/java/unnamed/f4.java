package unnamed;

public final class f4 implements e4, ui {
   public final AbstractJob job;

   public f4(AbstractJob job) {
      this.job = job;
   }

   @Override
   public final AbstractJob j() {
      return job;
   }
}
