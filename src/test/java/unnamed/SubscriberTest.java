/*
 * Runs SubscriberBase's two users against fakes. load starts a font-load BackgroundTask on a
 * single-thread executor and records the error the subscriber gets and the thread it arrives on.
 * addProvider registers fake emoji font providers with Robolectric's package manager. The second
 * part builds a SubscriptionState over an EventQueue with two pending callbacks and checks that
 * QueueFlushSubscriber sets the queue state, clears the pending list and posts the callbacks to
 * the main looper.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.*;
import android.os.Handler;
import android.os.Looper;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// SubscriberBase's two users: the emoji font load (BackgroundTask mode 0) and QueueFlushSubscriber.
@RunWith(RobolectricTestRunner.class)
public class SubscriberTest {
   private final Context context = RuntimeEnvironment.getApplication();
   /**
    * One worker thread, so any callback on the pool runs on a thread named with the default
    * "pool-" prefix.
    */
   private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
   // The failure the subscriber got, and the thread it came on.
   private Throwable error;
   /**
    * The thread name shows whether the error was delivered on the pool or on the test thread.
    */
   private String errorThread;

   private void load() throws InterruptedException {
      new BackgroundTask(new FontLoadRequest(context), new SubscriberBase() {
         public void onError(Throwable failure) {
            error = failure;
            errorThread = Thread.currentThread().getName();
         }

         public void onSubscribe(Subscription subscription) {}
      }, executor, 0).run();
      // awaitTermination returns true only once the executor has been shut down, so this also
      // checks that the task shut it down within five seconds.
      assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
   }

   private void addProvider(String authority, int flags) {
      ResolveInfo info = new ResolveInfo();
      info.providerInfo = new ProviderInfo();
      info.providerInfo.authority = authority;
      info.providerInfo.applicationInfo = new ApplicationInfo();
      info.providerInfo.applicationInfo.flags = flags;
      // The fake provider is returned when the emoji font action is resolved; its flags decide
      // whether it counts as a system app.
      shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
   }

   @Test
   public void withoutFontProviderTheSubscriberFailsAndTheExecutorShutsDown() throws Exception {
      load();
      assertEquals(RuntimeException.class, error.getClass());
      // With no provider, the error is a plain RuntimeException rather than a subclass.
      assertEquals("EmojiCompat font provider not available on this device.", error.getMessage());
   }

   @Test
   public void systemFontProviderIsChosenAndItsFailureComesFromTheLoader() throws Exception {
      addProvider("user.fonts", 0);
      addProvider("system.fonts", ApplicationInfo.FLAG_SYSTEM);
      // The user provider is added first, yet the one flagged FLAG_SYSTEM is chosen.
      assertEquals("system.fonts", SubscriberBase.createFontConfig(context).loader.authority);
      load();
      // The chosen provider has no real content behind it, so the loader fails with
      // FileNotFoundException.
      assertEquals(FileNotFoundException.class, error.getClass());
      assertTrue(errorThread.startsWith("pool-"));
   }

   private final List<String> heard = new ArrayList<>();

   private SubscriptionState ownerWithTwoPending() {
      // The handler posts to the main looper, so the flushed callbacks run only when the test
      // idles that looper.
      EventQueue queue = new EventQueue(executor, new Handler(Looper.getMainLooper()));
      queue.pending.add((state, error) -> heard.add(state + " " + error));
      queue.pending.add((state, error) -> heard.add(state + " " + error));
      return new SubscriptionState(queue);
   }

   @Test
   public void subscribingOrFailingFlushesThePendingCallbacks() {
      SubscriptionState owner = ownerWithTwoPending();
      Subscription subscription = new Subscription() {};
      // Subscribing stores the subscription in the owner and its buffered holder, sets queue state
      // 1 and empties the pending list at once.
      new QueueFlushSubscriber(owner).onSubscribe(subscription);
      assertSame(subscription, owner.subscription);
      assertSame(subscription, owner.buffered.subscription);
      assertSame(executor, owner.buffered.executor);
      assertEquals(1, owner.queue.state);
      assertTrue(owner.queue.pending.isEmpty() && heard.isEmpty());
      // Idling runs both posted callbacks, each with state 1 and a null error.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(List.of("1 null", "1 null"), heard);

      heard.clear();
      SubscriptionState failing = ownerWithTwoPending();
      // An error sets queue state 2 and hands each callback that error, rendered through its
      // toString.
      new QueueFlushSubscriber(failing).onError(new IllegalStateException("lost"));
      assertEquals(2, failing.queue.state);
      assertTrue(failing.queue.pending.isEmpty());
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(List.of("2 java.lang.IllegalStateException: lost", "2 java.lang.IllegalStateException: lost"), heard);
   }
}
