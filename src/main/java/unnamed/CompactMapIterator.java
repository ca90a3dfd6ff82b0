/*
 * Walks a CompactMap by position, returning values; hasNext reads size afresh each time, so
 * removing through remove shortens the walk instead of skipping an entry.
 */
package unnamed;

import java.util.Iterator;

public final class CompactMapIterator implements Iterator {
   public final CompactMap map;
   // Kind 1 walks the values.
   public final int kind;
   public int index;

   public CompactMapIterator(CompactMap map, int kind) {
      this.map = map;
      this.kind = kind;
   }

   @Override
   public final boolean hasNext() {
      return index < map.size;
   }

   @Override
   public final Object next() {
      return map.valueAt(index++);
   }

   // Removes the value that next returned last; the one after it moves into its place.
   @Override
   public final void remove() {
      map.removeAt(--index);
   }
}
