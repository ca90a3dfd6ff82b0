/*
 * Counts the thread-context elements in its context once, at construction. Each emit passes that
 * count to runUndispatched with a kind-1 CollectLambda, which forwards the value to the
 * downstream's emit. A count of zero lets runUndispatched skip looking the elements up.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

// Emits into the downstream with its context's thread-context elements in place.
public final class ContextAwareSink implements FlowCollector {
   public final FlowCollector downstream;
   public final CoroutineContext context;
   public final Object threadState;

   public ContextAwareSink(FlowCollector downstream, CoroutineContext context) {
      this.downstream = downstream;
      this.context = context;
      this.threadState = RuntimeHelpers.threadContextState(context);
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      return CoroutineSupport.runUndispatched(context, value, threadState, new CollectLambda(downstream, null, 1), continuation);
   }
}
