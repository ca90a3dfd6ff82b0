/*
 * Pairs a View, fixed at construction, with a FlutterRenderer field that callers assign later.
 */
package unnamed;

import android.view.View;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

// A view that Flutter renders into, shown once Flutter UI is displayed.
public final class FlutterSurface {
   public final View view;
   // Null until a renderer is attached.
   public FlutterRenderer renderer;

   public FlutterSurface(View view) {
      this.view = view;
   }
}
