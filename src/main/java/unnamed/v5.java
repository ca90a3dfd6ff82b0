package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

// A suspending call's continuation: resumed, it reruns the call through m and, unless that
// suspends again, resumes the completion with the outcome.
public abstract class v5 implements Continuation<Object> {
   public final Continuation completion;

   public v5(Continuation completion) {
      this.completion = completion;
   }

   @Override
   public CoroutineContext getContext() {
      return completion.getContext();
   }

   @Override
   public void resumeWith(Object result) {
      Object outcome = m(result);
      if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         completion.resumeWith(outcome);
      }
   }

   public abstract Object m(Object result);
}
