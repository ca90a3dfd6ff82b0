package io.flutter.embedding.engine;

import io.flutter.plugin.common.BinaryMessenger;

/** Stand-in for Flutter's engine: it only carries the messenger that the channels register on. */
public class FlutterEngine {
   private final BinaryMessenger dartExecutor = new BinaryMessenger();

   public BinaryMessenger getDartExecutor() {
      return dartExecutor;
   }
}
