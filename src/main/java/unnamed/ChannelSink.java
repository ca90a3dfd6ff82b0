/*
 * Adapts a ProducerChannel to a FlowCollector: each emitted value is sent into the channel, which
 * passes it on to its downstream.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelSink implements FlowCollector {
   public final ProducerChannel channel;

   public ChannelSink(ProducerChannel channel) {
      this.channel = channel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      return channel.send(value, continuation);
   }
}
