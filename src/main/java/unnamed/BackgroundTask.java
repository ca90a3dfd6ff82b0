/*
 * Runs one of two background jobs chosen by mode, casting the three untyped fields to that job's
 * inputs. Mode 0 takes a FontLoadRequest, a SubscriberBase and a ThreadPoolExecutor, builds a font
 * config and starts a font load on that pool, reporting failures thrown while starting it to the
 * subscriber. Every other mode takes a file path, a MainActivity and a SaveResultCallback, inserts
 * a pending MediaStore image row, copies the file's bytes into it and then publishes the row. The
 * save job reports its outcome through tasks posted to the UI thread, and deletes a row it created
 * when a later step fails.
 */
package unnamed;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import com.liuguang.liuguang.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Ref;

public final class BackgroundTask implements Runnable {
    public final int mode;
    /**
     * Inputs whose types depend on mode; run() casts them before entering its try blocks, so a
     * wrong combination throws ClassCastException straight out of run().
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public BackgroundTask(Object first, Object second, Object third,int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            // Loads the emoji font on the given executor and reports failures to the subscriber.
            final FontLoadRequest request = (FontLoadRequest)this.first;
            final SubscriberBase subscriber = (SubscriberBase)this.second;
            final ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;

            try {
                final FontConfig config = SubscriberBase.createFontConfig(request.context);
                if (config == null) {
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                }
                FontLoader loader = config.loader;
                // The executor is written under loader.lock before load() is called, so it is
                // already set when the load begins.
                synchronized (loader.lock) {
                    loader.executor = executor;
                }

                config.loader.load(new FontLoadCallback(subscriber, executor));
            } catch (Throwable t) {
                subscriber.onLoadFailed(t);
                executor.shutdown();
            }
            break;

            default:
            // Copies an image file into the shared Pictures collection.
            String path = (String)this.first;
            MainActivity activity = (MainActivity) this.second;
            SaveResultCallback callback = (SaveResultCallback) this.third;
            Ref.ObjectRef<Uri> savedUri = new Ref.ObjectRef<>();
            try {
                File file = new File(path);
                String mime;
                // The lowercased extension only picks the MIME type; e.g. "Cat.JPG" gives "jpg"
                // and image/jpeg, while a missing or unknown extension falls back to image/png.
                String ext = FilesKt.getExtension(file).toLowerCase(Locale.ROOT);
                switch (ext) {
                    case "gif":
                        mime = "image/gif";
                        break;
                    case "jpg":
                        mime = "image/jpeg";
                        break;
                    case "jpeg":
                        mime = "image/jpeg";
                        break;
                    case "webp":
                        mime = "image/webp";
                        break;
                    default:
                        mime = "image/png";
                        break;
                }

                ContentValues values = new ContentValues();
                // The display name appends the current time in milliseconds and the extension in
                // its original case, so Cat.JPG yields a name ending in "_<millis>.JPG".
                values.put("_display_name", "Glimmer_" + System.currentTimeMillis() + "." + FilesKt.getExtension(file));
                values.put("mime_type", mime);
                values.put("relative_path", "Pictures/Glimmer");
                // Keep the entry hidden until the copy has finished.
                values.put("is_pending", 1);
                Uri insert = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (insert == null) {
                    throw new IllegalStateException("无法创建相册文件");
                }
                // Kept in a Ref so the catch block can delete this row and the success task
                // receives the same reference.
                savedUri.element = insert;

                OutputStream output = activity.getContentResolver().openOutputStream(savedUri.element);
                if (output == null) {
                    throw new IllegalStateException("无法写入相册");
                }

                // Nested handlers close input, then output, attaching the copy error through
                // closeFinally before rethrowing it; on success input is closed inside and output
                // just after the block.
                try {
                    FileInputStream input = new FileInputStream(file);
                    try {
                        ByteStreamsKt.copyTo(input, output, ConstantsKt.DEFAULT_BUFFER_SIZE);
                    } catch (Throwable copyError) {
                        CloseableKt.closeFinally(input, copyError);
                        throw copyError;
                    }
                    input.close();
                } catch (Throwable writeError) {
                    CloseableKt.closeFinally(output, writeError);
                    throw writeError;
                }

                output.close();
                // Clearing values first means the update changes only is_pending, which makes the
                // finished image visible.
                values.clear();
                values.put("is_pending", 0);
                activity.getContentResolver().update(savedUri.element, values, null, null);
                activity.runOnUiThread(new UiCallbackTask(2, callback, savedUri));
            } catch (Exception failure) {
                // savedUri is still null when the failure came before insert succeeded, so only a
                // row this call created is deleted.
                Uri selectedUri = savedUri.element;
                if (selectedUri != null) {
                    activity.getContentResolver().delete(selectedUri, null, null);
                }

                activity.runOnUiThread(new UiErrorTask(callback, failure, 1));
            }
        }
    }
}
