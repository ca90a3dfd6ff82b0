/*
 * Continuation that resumes a suspended PreferencesRegistrar.register call: it keeps the resumed
 * result and calls register again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final PreferencesRegistrar delegate;

   public DelegatingContinuation(PreferencesRegistrar delegate, Continuation continuation) {
      super(continuation);
      this.delegate = delegate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit of label is set before re-entering register, which register can test to tell a
      // resumption from a first call.
      this.label |= Integer.MIN_VALUE;
      return this.delegate.register(null, this);
   }
}
