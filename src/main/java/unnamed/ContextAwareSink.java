package unnamed;

// Emits into the downstream with its context's thread-context elements in place.
public final class ContextAwareSink implements FlowSink {
   public final FlowSink downstream;
   public final ScopeContext context;
   public final Object threadState;

   public ContextAwareSink(FlowSink downstream, ScopeContext context) {
      this.downstream = downstream;
      this.context = context;
      this.threadState = RuntimeHelpers.threadContextState(context);
   }

   @Override
   public final Object emit(Object value, SuspendContinuation continuation) {
      return CoroutineSupport.runUndispatched(context, value, threadState, new CollectLambda(downstream, null, 1), continuation);
   }
}
