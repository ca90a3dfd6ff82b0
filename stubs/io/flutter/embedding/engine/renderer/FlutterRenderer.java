package io.flutter.embedding.engine.renderer;

import io.flutter.embedding.engine.FlutterJNI;

/** Stand-in for Flutter's renderer: its native bridge, and whether Flutter UI is displaying. */
public class FlutterRenderer {
   public final FlutterJNI flutterJNI;
   public boolean isDisplayingFlutterUi;

   public FlutterRenderer(FlutterJNI flutterJNI) {
      this.flutterJNI = flutterJNI;
   }
}
