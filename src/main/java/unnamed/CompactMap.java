/*
 * Adds emptiness, clearing and a values view to CompactMapBase; clear nulls every slot so no stale
 * entry stays referenced, but it keeps the arrays' capacity.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public final class CompactMap extends CompactMapBase {
   public final boolean isEmpty() {
      return size == 0;
   }

   public final void clear() {
      Arrays.fill(keys, null);
      Arrays.fill(values, null);
      size = 0;
   }

   // A live view: changes through it reach the map.
   public final Collection values() {
      return new WrappedCollection(1, this);
   }
}
