/*
 * Keeps a uiDisplayed flag and a set of FlutterUiDisplayListener, so each listener is held only
 * once.
 */
package unnamed;

import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

import java.util.HashSet;

public final class DisplayListenerHub {
   public boolean uiDisplayed;
   public final HashSet<FlutterUiDisplayListener> listeners = new HashSet<>();
}
