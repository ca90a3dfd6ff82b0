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
      switch (kind) {
         case 2:
            // The ref holds the saved entry's Uri.
            callback.onSaved((Uri) ref.value);
            return;
      }
   }
}
