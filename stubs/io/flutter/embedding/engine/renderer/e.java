package io.flutter.embedding.engine.renderer;

import io.flutter.embedding.engine.FlutterJNI;

/** Stand-in for Flutter's renderer: its native bridge, and whether Flutter UI is displaying. */
public class e {
   public final FlutterJNI a;
   public boolean c;

   public e(FlutterJNI a) {
      this.a = a;
   }
}
