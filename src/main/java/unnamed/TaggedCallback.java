package unnamed;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

/**
 * One class serves several targets; kind picks the cast and action, so kind and target type must
 * match or a ClassCastException follows.
 */
public final class TaggedCallback implements Switchable {
   // Selects which kind of target this callback acts on.
   public final int kind;
   public final Object target;

   public TaggedCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void disable() {
      switch (kind) {
         case 0: {
            DisplayDelegate delegate = (DisplayDelegate)target;
            // Throws NullPointerException if host is null, before the flag is cleared.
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
            // Kind 2 passes the call on to every registered listener after updating its own flag.
            for (Switchable listener : hub.listeners) {
               listener.disable();
            }
            return;
         }
         default:
            // Unknown kinds have nothing to undo on disable.
            return;
      }
   }

   @Override
   public final void enable() {
      switch (kind) {
         case 0: {
            DisplayDelegate delegate = (DisplayDelegate)target;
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
            for (Switchable listener : hub.listeners) {
               listener.enable();
            }
            return;
         }
         // Any other kind reveals the view and unregisters this callback, so it acts at most once
         // per registration.
         default: {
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
