/*
 * Tests ContextPreservingFlow by collecting a fake upstream that emits 1, 2 and 3, under different
 * contexts and capacities. Each test checks which sink the upstream was handed: the collector
 * itself, a ChannelSink or a ContextAwareSink. It also checks that a thread-local context element
 * is in force while the values are emitted and is cleared afterwards, even on failure. A last test
 * checks the flow's toString and the DispatcherException message.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ThreadContextElementKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.junit.Test;

public class ContextPreservingFlowTest {
   /**
    * The caller's context is empty and its resumeWith does nothing, so the tests see only what
    * collect returns directly.
    */
   private final Continuation<Object> caller = new Continuation<Object>() {
      public CoroutineContext getContext() {
         return EmptyCoroutineContext.INSTANCE;
      }

      public void resumeWith(Object result) {}
   };
   private final ThreadLocal<String> local = new ThreadLocal<>();
   private final List<Object> collected = new ArrayList<>();
   /**
    * Each value is joined to the thread-local as it stands when emit runs, so "1null" shows that
    * no element was in force and "1set" shows that one was.
    */
   private final FlowCollector<Object> collector = (value, continuation) -> collected.add(value + local.get());
   private FlowCollector upstreamSink;
   /**
    * The first collect returns Unit even though this starts as "done", so a normal upstream finish
    * is reported as Unit; the helper then swaps in the suspended marker, and one test swaps in an
    * exception.
    */
   private Object upstreamResult = "done";
   /**
    * Keeps the sink it was handed, so a test can tell whether the flow passed the collector
    * through or wrapped it.
    */
   private final Flow<Object> upstream = (sink, continuation) -> {
      upstreamSink = sink;
      for (int i = 1; i <= 3; ++i) {
         sink.emit(i, continuation);
      }
      // The exception is thrown only after all three values are emitted, so the context must also
      // be restored on this failing path.
      if (upstreamResult instanceof RuntimeException) {
         throw (RuntimeException) upstreamResult;
      }
      return upstreamResult;
   };

   // Collects once as done, once as suspended; gives the sink that the upstream was handed.
   private FlowCollector collect(CoroutineContext flowContext, int capacity, String local) {
      ContextPreservingFlow flow = new ContextPreservingFlow(upstream, flowContext, capacity, BufferOverflow.SUSPEND);
      assertSame(Unit.INSTANCE, flow.collect(collector, caller));
      // collected is never cleared, so the second collect appends a second run that nothing
      // checks.
      assertEquals(List.of("1" + local, "2" + local, "3" + local), collected);
      upstreamResult = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      assertSame(upstreamResult, flow.collect(collector, caller));
      return upstreamSink;
   }

   @Test
   public void unchangedContextCollectsInPlace() {
      // With an unchanged context and capacity -3, the upstream is handed the test's own
      // collector.
      assertSame(collector, collect(EmptyCoroutineContext.INSTANCE, -3, "null"));
   }

   @Test
   public void channelCapacityCollectsThroughProducerChannel() {
      // With the same context but capacity 0, the values go through a ChannelSink and still arrive
      // in order with no context element.
      assertTrue(collect(EmptyCoroutineContext.INSTANCE, 0, "null") instanceof ChannelSink);
   }

   @Test
   public void threadContextElementIsSetWhileUpstreamRunsAndRestoredAfter() {
      CoroutineContext element = ThreadContextElementKt.asContextElement(local, "set");
      assertTrue(collect(element, -3, "set") instanceof ContextAwareSink);
      // After the collect ends, the thread-local is null again.
      assertNull(local.get());

      upstreamResult = new IllegalStateException("upstream failed");
      // The exception leaves the helper's first collect, before its list check, and the
      // thread-local is still reset to null.
      assertThrows(IllegalStateException.class, () -> collect(element, -3, "set"));
      assertNull(local.get());
   }

   @Test
   public void describesFlowAndDispatcherFailure() {
      CoroutineContext context = EmptyCoroutineContext.INSTANCE;
      ContextPreservingFlow flow = new ContextPreservingFlow(upstream, context, 64, BufferOverflow.DROP_OLDEST);
      // The text is the upstream's own toString followed by the context, capacity and overflow
      // policy.
      assertEquals(upstream + " -> ContextPreservingFlow[context=" + context + ", capacity=64, onBufferOverflow=DROP_OLDEST]", flow.toString());

      CoroutineDispatcher dispatcher = Dispatchers.getUnconfined();
      Throwable cause = new IllegalStateException();
      DispatcherException failure = new DispatcherException(cause, dispatcher, context);
      assertEquals("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, failure.getMessage());
      assertSame(cause, failure.getCause());
   }
}
