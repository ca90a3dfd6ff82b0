package unnamed;

import java.util.HashSet;

public final class DisplayListenerHub {
   public boolean uiDisplayed;
   public final HashSet<Switchable> listeners = new HashSet<>();
}
