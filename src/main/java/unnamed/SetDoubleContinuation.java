/*
 * Continuation that resumes a suspended SharedPreferencesAsyncApiRegistrar.setDouble call: it
 * keeps the resumed result and re-enters setDouble with null arguments and itself.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetDoubleContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SharedPreferencesAsyncApiRegistrar registrar;

   public SetDoubleContinuation(SharedPreferencesAsyncApiRegistrar registrar, Continuation continuation) {
      super(continuation);
      this.registrar = registrar;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting label's top bit lets setDouble recognise this object as a resumption rather than a
      // new call.
      this.label |= Integer.MIN_VALUE;
      return this.registrar.setDouble(null, 0.0, null, this);
   }
}
