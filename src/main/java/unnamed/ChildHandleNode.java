/*
 * The parent handle a job stores; it just holds and returns the parent job.
 */
package unnamed;

public final class ChildHandleNode implements ChildHandle, JobNode {
   public final AbstractJob job;

   public ChildHandleNode(AbstractJob job) {
      this.job = job;
   }

   @Override
   public final AbstractJob getJob() {
      return job;
   }
}
