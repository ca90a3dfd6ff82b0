/*
 * Base for a flow whose values come from a producer. collect wraps the collector in a
 * ProducerChannel and hands it to the subclass's collectTo, so every value the subclass sends goes
 * straight to the collector's emit. Within this class only toString reads the context, capacity
 * and overflow policy.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public abstract class ChannelFlowBase implements Flow {
   public final CoroutineContext context;
   public final int capacity;
   public final BufferOverflow onBufferOverflow;

   public ChannelFlowBase(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      this.context = context;
      this.capacity = capacity;
      this.onBufferOverflow = onBufferOverflow;
   }

   @Override
   public Object collect(FlowCollector collector, Continuation continuation) {
      return collectTo(new ProducerChannel(collector), continuation);
   }

   public abstract Object collectTo(ProducerChannel producer, Continuation continuation);

   @Override
   public String toString() {
      return getClass().getSimpleName() + "[context=" + context + ", capacity=" + capacity + ", onBufferOverflow=" + onBufferOverflow + "]";
   }
}
