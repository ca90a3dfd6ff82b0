package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class si extends AbstractJob {
   public final boolean supervisor;

   /**
    * supervisor is true if any job reached through f4 parent handles reports isSupervisor. It is
    * false when there is no f4 parent or the chain ends first.
    */
   public si() {
      super(true);
      boolean result = true;
      this.initParent(null);
      AtomicReferenceFieldUpdater updater = stateUpdater;
      e4 handle = (e4)updater.get(this);
      ui node;
      if (handle instanceof f4) {
         node = (f4)handle;
      } else {
         node = null;
      }

      // Walks up the parent chain until a job reports true or the chain ends.
      if (node != null) {
         AbstractJob job = node.j();
         while (true) {
            if (job.isSupervisor()) {
               this.supervisor = result;
               return;
            }

            e4 parentHandle = (e4)updater.get(job);
            ui parentNode;
            if (parentHandle instanceof f4) {
               parentNode = (f4)parentHandle;
            } else {
               parentNode = null;
            }

            if (parentNode == null) {
               break;
            }

            job = parentNode.j();
         }
      }

      // Reached only when no ancestor returned true.
      result = false;
      this.supervisor = result;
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
