/*
 * Base for jobs linked to a parent: initParent stores a ChildHandleNode wrapping the parent in the
 * atomically updated parentHandle, and subclasses override the supervisor and cancellable answers,
 * which are both false here.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AbstractJob {
   public static final AtomicReferenceFieldUpdater<AbstractJob, Object> parentHandleUpdater =
         AtomicReferenceFieldUpdater.newUpdater(AbstractJob.class, Object.class, "parentHandle");
   public final boolean active;
   // A ChildHandleNode on the parent job, or null when there is none.
   public volatile Object parentHandle;

   public AbstractJob(boolean active) {
      this.active = active;
   }

   public final void initParent(AbstractJob parent) {
      parentHandleUpdater.set(this, parent == null ? null : new ChildHandleNode(parent));
   }

   public boolean isSupervisor() {
      return false;
   }

   public boolean isCancellable() {
      return false;
   }
}
