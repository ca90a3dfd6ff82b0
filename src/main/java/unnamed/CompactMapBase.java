/*
 * Entries keep insertion order, and lookups are linear scans. Index i in both arrays always
 * belongs to one entry, and the slots from size onward are null.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

// Keys and values in parallel arrays.
public class CompactMapBase {
   public Object[] keys = new Object[4];
   public Object[] values = new Object[4];
   public int size;

   public final void put(Object key, Object value) {
      // Keys are compared with Objects.equals, so a null key works; an equal key has its value
      // replaced and size stays the same.
      for (int i = 0; i < size; ++i) {
         if (Objects.equals(keys[i], key)) {
            values[i] = value;
            return;
         }
      }
      // Full arrays double, so 4 slots become 8 and then 16.
      if (size == keys.length) {
         keys = Arrays.copyOf(keys, size * 2);
         values = Arrays.copyOf(values, size * 2);
      }
      keys[size] = key;
      values[size++] = value;
   }

   public final Object valueAt(int index) {
      return values[index];
   }

   public final int indexOf(Object value) {
      for (int i = 0; i < size; ++i) {
         if (Objects.equals(values[i], value)) {
            return i;
         }
      }
      return -1;
   }

   public final void removeAt(int index) {
      // Later entries shift down one place: with size 5 and index 1, three entries move and slot 4
      // is set to null.
      int moved = --size - index;
      System.arraycopy(keys, index + 1, keys, index, moved);
      System.arraycopy(values, index + 1, values, index, moved);
      keys[size] = null;
      values[size] = null;
   }
}
