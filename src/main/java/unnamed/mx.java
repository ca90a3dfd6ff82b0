package unnamed;

import android.view.View;

public final class mx {
   public final View view;
   // Null until a renderer is attached.
   public io.flutter.embedding.engine.renderer.e renderer;

   public mx(View view) {
      this.view = view;
   }
}
