/*
 * The result is an ordinary ArrayList, so it can grow and shrink.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListFactory {
   // A list over the array, filled through its read-only collection view.
   public static List of(Object[] items) {
      return new ArrayList(new WrappedCollection(0, items));
   }
}
