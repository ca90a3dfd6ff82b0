/*
 * One FlutterUiDisplayListener type serving four kinds of target, chosen by kind: 0 a
 * DisplayDelegate, 1 a FlutterRenderer, 2 a DisplayListenerHub that passes each event on to its
 * listeners, and any other value a FlutterSurface. Each event casts target to the class its kind
 * expects, so kind and target must be paired correctly at construction, or a ClassCastException
 * follows.
 */
package unnamed;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

public final class TaggedCallback implements FlutterUiDisplayListener {
   // Selects which kind of target this callback acts on.
   public final int kind;
   public final Object target;

   public TaggedCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onFlutterUiNoLongerDisplayed() {
      switch (kind) {
         case 0: {
            DisplayDelegate delegate = (DisplayDelegate)target;
            // Throws NullPointerException if host is null; the displayed event uses host directly.
            delegate.host.getClass();
            delegate.uiDisplayed = false;
            return;
         }
         case 1:
            ((FlutterRenderer)target).isDisplayingFlutterUi = false;
            return;
         case 2: {
            DisplayListenerHub hub = (DisplayListenerHub)target;
            hub.uiDisplayed = false;
            // The hub's own flag is updated before its listeners are told.
            for (FlutterUiDisplayListener listener : hub.listeners) {
               listener.onFlutterUiNoLongerDisplayed();
            }
            return;
         }
         default:
            // Unknown kinds have nothing to undo when Flutter UI is no longer displayed.
            return;
      }
   }

   @Override
   public final void onFlutterUiDisplayed() {
      switch (kind) {
         case 0: {
            DisplayDelegate delegate = (DisplayDelegate)target;
            // For kind 0, reportFullyDrawn runs on every displayed event; firstFrameRendered is
            // set here and is never cleared by the no-longer-displayed event, unlike uiDisplayed.
            delegate.host.reportFullyDrawn();
            delegate.uiDisplayed = true;
            delegate.firstFrameRendered = true;
            return;
         }
         case 1:
            ((FlutterRenderer)target).isDisplayingFlutterUi = true;
            return;
         case 2: {
            DisplayListenerHub hub = (DisplayListenerHub)target;
            hub.uiDisplayed = true;
            for (FlutterUiDisplayListener listener : hub.listeners) {
               listener.onFlutterUiDisplayed();
            }
            return;
         }
         default: {
            // Any other kind reveals the surface's view by setting its alpha to 1, then removes
            // this callback from the renderer's JNI so later display events no longer reach it;
            // when the renderer is null, that removal is skipped.
            FlutterSurface surface = (FlutterSurface)target;
            surface.view.setAlpha(1.0F);
            FlutterRenderer renderer = surface.renderer;
            if (renderer != null) {
               renderer.flutterJNI.removeIsDisplayingFlutterUiListener(this);
            }
            return;
         }
      }
   }
}
