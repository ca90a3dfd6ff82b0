package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Keys and values in parallel arrays; index i of one belongs to index i of the other.
 */
public class CompactMapBase {
   public Object[] keys = new Object[4];
   public Object[] values = new Object[4];
   public int size;

   public final Object put(Object key, Object value) {
      for (int i = 0; i < size; ++i) {
         if (Objects.equals(keys[i], key)) {
            Object old = values[i];
            values[i] = value;
            return old;
         }
      }
      if (size == keys.length) {
         keys = Arrays.copyOf(keys, size * 2);
         values = Arrays.copyOf(values, size * 2);
      }
      keys[size] = key;
      values[size++] = value;
      return null;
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

   public final Object removeAt(int index) {
      Object old = values[index];
      int moved = --size - index;
      System.arraycopy(keys, index + 1, keys, index, moved);
      System.arraycopy(values, index + 1, values, index, moved);
      keys[size] = null;
      values[size] = null;
      return old;
   }
}
