/*
 * Checks that two suspending calls first return the suspended marker and later resume the caller's
 * completion with Unit through a continuation frame. The first call is setDouble on the
 * shared-preferences registrar, which must leave the value stored. The second is
 * PreferencesRegistrar.register, whose listener must then hear key changes. The completion records
 * what it was resumed with and releases a latch.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContinuationTest {
   private final Context context = RuntimeEnvironment.getApplication();
   /**
    * Released once the completion is resumed, so a test can wait for a resume that happens off its
    * thread.
    */
   private final CountDownLatch resumed = new CountDownLatch(1);
   // What the completion was resumed with, and whether its continuation resumed it.
   private String result;
   private final Continuation<Object> completion = new Continuation<Object>() {
      public CoroutineContext getContext() {
         return EmptyCoroutineContext.INSTANCE;
      }

      public void resumeWith(Object value) {
         // " resumed" is added only when the call stack holds ContinuationImpl.resumeWith, which
         // tells resumption through a continuation apart from a direct call.
         result = value + (Arrays.toString(new Throwable().getStackTrace()).contains("ContinuationImpl.resumeWith") ? " resumed" : "");
         resumed.countDown();
      }
   };

   @Test
   public void setDoubleSuspendsThenResumesOnceWritten() throws Exception {
      Object returned = new SharedPreferencesAsyncApiRegistrar(context).setDouble("volume", 0.75, "settings", completion);
      assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), returned);
      // setDouble resumes later, so the test waits up to five seconds for the latch.
      assertTrue(resumed.await(5, TimeUnit.SECONDS));
      assertEquals("kotlin.Unit resumed", result);
      // The double is stored as its long bits, so it is read back with getLong and
      // longBitsToDouble; a delta of 0.0 demands the exact value.
      assertEquals(0.75, Double.longBitsToDouble(context.getSharedPreferences("settings", 0).getLong("volume", 0)), 0.0);
   }

   @Test
   public void registerSuspendsThenResumesAndTheListenerHearsChanges() throws Exception {
      SharedPreferences preferences = context.getSharedPreferences("watched", 0);
      String[] changed = new String[1];
      // Runnable::run makes the executor work on the calling thread, so the result is already set
      // by the next assertion and no wait is needed.
      Object returned = new PreferencesRegistrar(preferences, Runnable::run).register((prefs, key) -> changed[0] = key, completion);
      assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), returned);
      assertEquals("kotlin.Unit resumed", result);
      preferences.edit().putInt("count", 1).commit();
      assertEquals("count", changed[0]);
   }
}
