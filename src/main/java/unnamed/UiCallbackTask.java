package unnamed;

import android.net.Uri;

public final class UiCallbackTask implements Runnable {
   public final int kind;
   public final SaveResultCallback callback;
   public final ValueRef ref;

   public UiCallbackTask(int kind, SaveResultCallback callback, ValueRef ref) {
      this.kind = kind;
      this.callback = callback;
      this.ref = ref;
   }

   @Override
   public final void run() {
      if (kind == 2) {
         callback.onSaved((Uri) ref.value);
      }
   }
}
