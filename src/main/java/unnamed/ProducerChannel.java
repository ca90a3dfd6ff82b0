/*
 * send does no buffering: it calls the downstream's emit directly and returns what that returns, a
 * suspension marker included.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// The channel a ChannelFlowBase produces into; each value sent goes on to the downstream sink.
public final class ProducerChannel {
   public final FlowCollector downstream;

   public ProducerChannel(FlowCollector downstream) {
      this.downstream = downstream;
   }

   public final Object send(Object value, Continuation continuation) {
      return downstream.emit(value, continuation);
   }
}
