/*
 * The kind is fixed at construction and checked on every invoke, so one class serves both the
 * emitting step and the collecting step that runUndispatched runs.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// The block that runUndispatched runs: kind 1 emits the value into the sink first; kind 2 collects
// the flow first's upstream into the sink it is given.
public final class CollectLambda {
   public final Object first;
   public final Object second;
   public final int kind;

   public CollectLambda(Object first, Object second, int kind) {
      this.first = first;
      this.second = second;
      this.kind = kind;
   }

   public final Object invoke(Object value, Continuation continuation) {
      switch (kind) {
         case 1:
            return ((FlowCollector) first).emit(value, continuation);
         default:
            // Every kind other than 1 lands here, and the value is cast to the collector to
            // collect into.
            return ((ContextPreservingFlow) first).upstream.collect((FlowCollector) value, continuation);
      }
   }
}
