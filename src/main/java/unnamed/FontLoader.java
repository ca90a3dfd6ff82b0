/*
 * On the executor, opens the content URI built from the authority for reading and builds a
 * Typeface from its file descriptor, reporting to the callback either way. executor must be set
 * before load is called.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.util.concurrent.ThreadPoolExecutor;

public final class FontLoader {
   public final Object lock = new Object();
   public final Context context;
   public final String authority;
   public ThreadPoolExecutor executor;

   public FontLoader(Context context, String authority) {
      this.context = context;
      this.authority = authority;
   }

   public final void load(FontLoadCallback callback) {
      synchronized (lock) {
         executor.execute(() -> {
            // The descriptor is closed once the Typeface is built; any throw, including one from a
            // null descriptor, goes to onFailed.
            try (ParcelFileDescriptor font = context.getContentResolver().openFileDescriptor(Uri.parse("content://" + authority), "r")) {
               callback.onLoaded(new Typeface.Builder(font.getFileDescriptor()).build());
            } catch (Throwable failure) {
               callback.onFailed(failure);
            }
         });
      }
   }
}
