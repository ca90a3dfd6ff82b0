package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A suspending call's own continuation: resumed, it runs the call again through m and hands the
 * outcome to the completion unless the call suspends once more.
 */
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
