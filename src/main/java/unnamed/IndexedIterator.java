package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator {
   // Kind 1 walks the array in order.
   public final int kind;
   public final Object[] items;
   public int index;

   public IndexedIterator(int kind, Object[] items) {
      this.kind = kind;
      this.items = items;
   }

   @Override
   public final boolean hasNext() {
      return index < items.length;
   }

   @Override
   public final Object next() {
      return items[index++];
   }
}
