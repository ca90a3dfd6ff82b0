/*
 * onSaved gets the saved image's Uri; onFailed gets the exception that stopped the save.
 */
package unnamed;

import android.net.Uri;

// Told on the main thread how BackgroundTask's save ended.
public interface SaveResultCallback {
   void onSaved(Uri uri);

   void onFailed(Exception failure);
}
