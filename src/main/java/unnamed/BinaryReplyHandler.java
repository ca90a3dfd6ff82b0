package unnamed;

import java.nio.ByteBuffer;

public interface BinaryReplyHandler {
   void reply(ByteBuffer data);
}
