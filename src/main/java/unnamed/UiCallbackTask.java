/*
 * Runnable that reports a successful save. With kind 2 it hands the Uri held in ref to onSaved,
 * reading ref when it runs rather than when it is built.
 */
package unnamed;

import android.net.Uri;

import kotlin.jvm.internal.Ref;

public final class UiCallbackTask implements Runnable {
   public final int kind;
   public final SaveResultCallback callback;
   public final Ref.ObjectRef<Uri> ref;

   public UiCallbackTask(int kind, SaveResultCallback callback, Ref.ObjectRef<Uri> ref) {
      this.kind = kind;
      this.callback = callback;
      this.ref = ref;
   }

   @Override
   public final void run() {
      if (kind == 2) {
         callback.onSaved(ref.element);
      }
   }
}
