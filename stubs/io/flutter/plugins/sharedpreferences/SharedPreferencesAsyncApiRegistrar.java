package io.flutter.plugins.sharedpreferences;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import unnamed.SetDoubleContinuation;

// Stand-in for the shared-preferences plug-in: setDouble, a compiled suspending call, stores the
// double as its long bits.
public class SharedPreferencesAsyncApiRegistrar {
   private final Context context;

   public SharedPreferencesAsyncApiRegistrar(Context context) {
      this.context = context;
   }

   public Object setDouble(String key, double value, String fileName, Continuation completion) {
      SetDoubleContinuation continuation;
      // A label with the sign bit is this call being resumed.
      if (completion instanceof SetDoubleContinuation && (((SetDoubleContinuation) completion).label & Integer.MIN_VALUE) != 0) {
         continuation = (SetDoubleContinuation) completion;
         continuation.label -= Integer.MIN_VALUE;
      } else {
         continuation = new SetDoubleContinuation(this, completion);
      }

      // Any nonzero label returns Unit here, without checking the resumed result for failure or
      // rejecting an unknown label as a Kotlin suspend function would.
      if (continuation.label != 0) {
         return Unit.INSTANCE;
      }
      continuation.label = 1;
      SetDoubleContinuation resumed = continuation;
      new Thread(() -> {
         context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
               .putLong(key, Double.doubleToRawLongBits(value)).commit();
         resumed.resumeWith(Unit.INSTANCE);
      }).start();
      return IntrinsicsKt.getCOROUTINE_SUSPENDED();
   }
}
