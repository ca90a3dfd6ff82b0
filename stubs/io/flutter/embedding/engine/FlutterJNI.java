package io.flutter.embedding.engine;

import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

// Stand-in for Flutter's native bridge: responses by id, and the Flutter UI display listeners.
public class FlutterJNI {
   public final Map<Integer, byte[]> responses = new HashMap<>();
   public final Set<FlutterUiDisplayListener> displayListeners = new HashSet<>();

   public void invokePlatformMessageEmptyResponseCallback(int responseId) {
      responses.put(responseId, new byte[0]);
   }

   /**
    * Records the first position bytes by id instead of passing them to Dart.
    */
   public void invokePlatformMessageResponseCallback(int responseId, ByteBuffer message, int position) {
      byte[] bytes = new byte[position];
      message.duplicate().rewind().get(bytes);
      responses.put(responseId, bytes);
   }

   public void removeIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
      displayListeners.remove(listener);
   }
}
