package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;

public abstract class ChannelFlowBase implements FlowSource {
   public final ScopeContext context;
   public final int capacity;
   public final BufferOverflow onBufferOverflow;

   public ChannelFlowBase(ScopeContext context, int capacity, BufferOverflow onBufferOverflow) {
      this.context = context;
      this.capacity = capacity;
      this.onBufferOverflow = onBufferOverflow;
   }

   @Override
   public Object collect(FlowSink collector, SuspendContinuation continuation) {
      return collectTo(new ProducerChannel(collector), continuation);
   }

   public abstract Object collectTo(ProducerChannel producer, Continuation continuation);

   @Override
   public String toString() {
      return getClass().getSimpleName() + "[context=" + context + ", capacity=" + capacity + ", onBufferOverflow=" + onBufferOverflow + "]";
   }
}
