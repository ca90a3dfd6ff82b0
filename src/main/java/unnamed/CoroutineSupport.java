/*
 * Elements are updated in list order and restored in reverse, each with the state its own update
 * returned, so nested elements unwind like a stack.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

import java.util.List;

public final class CoroutineSupport {
   // Runs the block with the value in place, with the context's thread-context elements set for the
   // run and restored after it, also when it throws.
   public static Object runUndispatched(CoroutineContext context, Object value, Object threadState, CollectLambda block, Continuation continuation) {
      // A zero state skips folding the context; any other count folds it again, so the list is
      // rebuilt on every call.
      List<ThreadContextElement> elements = (Integer) threadState == 0 ? List.of() : RuntimeHelpers.threadContextElements(context);
      Object[] oldStates = new Object[elements.size()];
      for (int i = 0; i < oldStates.length; ++i) {
         oldStates[i] = elements.get(i).updateThreadContext(context);
      }
      try {
         return block.invoke(value, continuation);
      } finally {
         for (int i = oldStates.length - 1; i >= 0; --i) {
            elements.get(i).restoreThreadContext(context, oldStates[i]);
         }
      }
   }
}
