package unnamed;

// The channel a ChannelFlowBase produces into; each value sent goes on to the downstream sink.
public final class ProducerChannel {
   public final FlowSink downstream;

   public ProducerChannel(FlowSink downstream) {
      this.downstream = downstream;
   }

   public final Object send(Object value, SuspendContinuation continuation) {
      return downstream.emit(value, continuation);
   }
}
