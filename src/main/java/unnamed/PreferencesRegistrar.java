/*
 * Registers a preference-change listener on the given executor and suspends the caller until that
 * has run. The first call stores label 1 and returns COROUTINE_SUSPENDED. The executor task
 * registers the listener and then resumes the continuation. A later entry with that continuation
 * and a nonzero label returns Unit at once.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.concurrent.Executor;

public final class PreferencesRegistrar {
   public final SharedPreferences preferences;
   public final Executor executor;

   public PreferencesRegistrar(SharedPreferences preferences, Executor executor) {
      this.preferences = preferences;
      this.executor = executor;
   }

   // A suspending call in its compiled form: registers the listener on the executor and resumes
   // with Unit once that is done.
   public final Object register(SharedPreferences.OnSharedPreferenceChangeListener listener, Continuation completion) {
      DelegatingContinuation continuation;
      // A label with the sign bit is this call being resumed.
      if (completion instanceof DelegatingContinuation && (((DelegatingContinuation) completion).label & Integer.MIN_VALUE) != 0) {
         continuation = (DelegatingContinuation) completion;
         // Clearing the flag bit leaves the real label, here 1, for the check below.
         continuation.label -= Integer.MIN_VALUE;
      } else {
         continuation = new DelegatingContinuation(this, completion);
      }

      if (continuation.label != 0) {
         return Unit.INSTANCE;
      }
      continuation.label = 1;
      DelegatingContinuation resumed = continuation;
      executor.execute(() -> {
         preferences.registerOnSharedPreferenceChangeListener(listener);
         resumed.resumeWith(Unit.INSTANCE);
      });
      return IntrinsicsKt.getCOROUTINE_SUSPENDED();
   }
}
