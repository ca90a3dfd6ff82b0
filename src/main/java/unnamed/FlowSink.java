package unnamed;

public interface FlowSink {
   Object emit(Object value, SuspendContinuation continuation);
}
