package unnamed;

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

   public final Object invoke(Object value, SuspendContinuation continuation) {
      switch (kind) {
         case 1:
            return ((FlowSink) first).emit(value, continuation);
         default:
            return ((ContextPreservingFlow) first).upstream.collect((FlowSink) value, continuation);
      }
   }
}
