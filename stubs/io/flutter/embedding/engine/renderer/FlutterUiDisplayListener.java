package io.flutter.embedding.engine.renderer;

// Stand-in for Flutter's listener that is told when Flutter UI is displayed and when no longer.
public interface FlutterUiDisplayListener {
   void onFlutterUiDisplayed();

   void onFlutterUiNoLongerDisplayed();
}
