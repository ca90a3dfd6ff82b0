/*
 * Collects an upstream flow in a configured coroutine context, inheriting the channel machinery
 * from ChannelFlowBase. collect() tries two shortcuts when capacity is OPTIONAL_CHANNEL and
 * otherwise defers to the base class, while collectTo() is how upstream values reach a producer
 * channel. Each suspending method returns COROUTINE_SUSPENDED unchanged, or Unit when it finished
 * without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContextPreservingFlow extends ChannelFlowBase {
    public final Flow upstream;
    public ContextPreservingFlow(Flow upstream,CoroutineContext context,int capacity,BufferOverflow onBufferOverflow) {
        super(context,capacity,onBufferOverflow);
        this.upstream = upstream;
    }

    // Without a dedicated channel (OPTIONAL_CHANNEL), collect in place when the context is
    // unchanged, or switch context undispatched when only the interceptor stays the same.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        if (this.capacity == Channel.OPTIONAL_CHANNEL) {
            CoroutineContext collectContext = continuation.getContext();
            CoroutineContext flowContext = this.context;
            CoroutineContext newContext;
            // The fold over the flow's context with ContextFolder(2) decides how the contexts
            // combine: a plain plus when it yields false, RuntimeHelpers.foldContexts otherwise.
            if (!(Boolean) flowContext.fold(Boolean.FALSE, new ContextFolder(2))) {
                newContext = collectContext.plus(flowContext);
            } else {
                newContext = RuntimeHelpers.foldContexts(collectContext, flowContext, false);
            }

            if (Intrinsics.areEqual(newContext, collectContext)) {
                Object result = this.upstream.collect(collector, continuation);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            }

            if (Intrinsics.areEqual(newContext.get(ContinuationInterceptor.Key), collectContext.get(ContinuationInterceptor.Key))) {
                CoroutineContext downstreamContext = continuation.getContext();
                // A collector that is already a ChannelSink is passed through; any other is
                // wrapped together with the downstream context.
                FlowCollector sink = !(collector instanceof ChannelSink) ? new ContextAwareSink(collector, downstreamContext) : collector;
                CollectLambda block = new CollectLambda(this, null, 2);
                Object result = CoroutineSupport.runUndispatched(newContext, sink, RuntimeHelpers.threadContextState(newContext), block, continuation);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }

        // Reached when a channel is requested or when the combined context would change the
        // interceptor, so values go through the base class's channel.
        Object result = super.collect(collector, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object collectTo(ProducerChannel producer, Continuation continuation) {
        // Every upstream value is forwarded to the producer through a ChannelSink, in the calling
        // coroutine.
        ChannelSink collector = new ChannelSink(producer);
        Object result = this.upstream.collect(collector, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
    @Override
    public final String toString() {
        // Produces text such as "<upstream> -> <base description>".
        return this.upstream + " -> " +super.toString();
    }
}
