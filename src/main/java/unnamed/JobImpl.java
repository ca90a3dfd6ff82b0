/*
 * A job created active that sets its supervisor flag once, in the constructor. It walks the parent
 * handles upward and stops at the first ancestor that reports being a supervisor; isSupervisor
 * then just returns the stored flag.
 */
package unnamed;

public class JobImpl extends AbstractJob {
   public final boolean supervisor;

   /**
    * supervisor is true if any job reached through ChildHandleNode parent handles reports
    * isSupervisor. It is false when there is no ChildHandleNode parent or the chain ends first.
    */
   public JobImpl() {
      super(true);
      // Passing null stores a null handle rather than a ChildHandleNode.
      this.initParent(null);
      ChildHandle handle = (ChildHandle)parentHandleUpdater.get(this);
      JobNode node;
      // Any handle that is not a ChildHandleNode, null included, counts as having no parent.
      if (handle instanceof ChildHandleNode) {
         node = (ChildHandleNode)handle;
      } else {
         node = null;
      }

      // Walks up the parent chain until a job reports true or the chain ends.
      if (node != null) {
         AbstractJob job = node.getJob();
         while (true) {
            if (job.isSupervisor()) {
               // The flag is assigned and the constructor returns at once, so the final field is
               // set only once on this path.
               this.supervisor = true;
               return;
            }

            ChildHandle parentHandle = (ChildHandle)parentHandleUpdater.get(job);
            JobNode parentNode;
            if (parentHandle instanceof ChildHandleNode) {
               parentNode = (ChildHandleNode)parentHandle;
            } else {
               parentNode = null;
            }

            if (parentNode == null) {
               break;
            }

            job = parentNode.getJob();
         }
      }

      // Reached only when no ancestor returned true.
      this.supervisor = false;
   }

   @Override
   public final boolean isCancellable() {
      // Always cancellable, whatever the supervisor value.
      return true;
   }

   @Override
   public final boolean isSupervisor() {
      return this.supervisor;
   }
}
