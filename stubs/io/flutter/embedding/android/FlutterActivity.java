package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stand-in for Flutter's FlutterActivity (the engine is the host and is not rebuilt): on create it
 * makes an engine and hands it to configureFlutterEngine.
 */
public class FlutterActivity extends Activity {
   private FlutterEngine flutterEngine;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      flutterEngine = new FlutterEngine();
      configureFlutterEngine(flutterEngine);
   }

   public void configureFlutterEngine(FlutterEngine flutterEngine) {}

   public FlutterEngine getFlutterEngine() {
      return flutterEngine;
   }
}
