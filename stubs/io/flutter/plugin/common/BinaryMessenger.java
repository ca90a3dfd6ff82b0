package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

// Stand-in for Flutter's messenger: each channel's handler; send plays the Dart side.
public class BinaryMessenger {
   public final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

   public void send(String channel, MethodCall call, MethodChannel.Result result) {
      // Calls the Java handler, not Dart, unlike Flutter's.
      handlers.get(channel).onMethodCall(call, result);
   }

   public interface BinaryReply {
      void reply(ByteBuffer reply);
   }
}
