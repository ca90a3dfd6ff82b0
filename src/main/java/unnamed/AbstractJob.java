package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AbstractJob {
   public static final AtomicReferenceFieldUpdater<AbstractJob, Object> stateUpdater =
         AtomicReferenceFieldUpdater.newUpdater(AbstractJob.class, Object.class, "parentHandle");
   public final boolean active;
   // An f4 on the parent job, or null when there is none.
   public volatile Object parentHandle;

   public AbstractJob(boolean active) {
      this.active = active;
   }

   public final void initParent(AbstractJob parent) {
      stateUpdater.set(this, parent == null ? null : new f4(parent));
   }

   public boolean isSupervisor() {
      return false;
   }

   public boolean isCancellable() {
      return false;
   }
}
