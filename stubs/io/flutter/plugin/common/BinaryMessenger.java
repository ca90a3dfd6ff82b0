package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Flutter's messenger between Dart and the platform: it keeps each channel's handler,
 * and send plays the Dart side, handing a call to the channel's handler and the reply to result.
 */
public class BinaryMessenger {
   public final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

   public void send(String channel, MethodCall call, MethodChannel.Result result) {
      MethodChannel.MethodCallHandler handler = handlers.get(channel);
      if (handler == null) {
         result.notImplemented();
      } else {
         handler.onMethodCall(call, result);
      }
   }
}
