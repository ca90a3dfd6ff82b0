package unnamed;

public final class ChannelSink implements FlowSink {
   public final ProducerChannel channel;

   public ChannelSink(ProducerChannel channel) {
      this.channel = channel;
   }

   @Override
   public final Object emit(Object value, SuspendContinuation continuation) {
      return channel.send(value, continuation);
   }
}
