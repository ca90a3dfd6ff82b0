/*
 * Returns the answer to one platform message through FlutterJNI under its responseId. The
 * getAndSet on the AtomicBoolean lets only the first reply() through, even across threads; later
 * calls log an error and return.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PlatformMessageReply implements BinaryMessenger.BinaryReply {
    public final FlutterJNI jni;
    public final int responseId;
    public final AtomicBoolean replied = new AtomicBoolean(false);


    public PlatformMessageReply(FlutterJNI jni, int responseId) {
        this.jni = jni;
        this.responseId = responseId;
    }

    @Override
    public final void reply(ByteBuffer data) {
        if (replied.getAndSet(true)) {
            Diagnostics.error("Reply already submitted");
            return;
        }
        // A null reply uses the empty-response callback; otherwise the buffer is sent with its
        // current position as the length argument.
        if (data == null) {
            jni.invokePlatformMessageEmptyResponseCallback(responseId);
        } else {
            jni.invokePlatformMessageResponseCallback(responseId, data, data.position());
        }
    }
}
