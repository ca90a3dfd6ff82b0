package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RuntimeHelpers {
   /**
    * The first context plus the second; for a new coroutine each copyable element of the second
    * comes in as its copy for a child.
    */
   public static ScopeContext foldContexts(ScopeContext first, ScopeContext second, boolean isNewCoroutine) {
      if (!isNewCoroutine) {
         return first.plus(second);
      }
      return (ScopeContext) second.fold(first, new ContextFolder(1));
   }

   public static List threadContextElements(ScopeContext context) {
      return (List) context.fold(new ArrayList(), new ContextFolder(3));
   }

   // The number of thread-context elements in the context.
   public static Object threadContextState(ScopeContext context) {
      return threadContextElements(context).size();
   }

   /**
    * Collection.toArray(T[]): fills the array when it is long enough, marking the end with null,
    * else makes a new one of the same component type.
    */
   public static Object[] toArrayInto(Collection collection, Object[] array) {
      int size = collection.size();
      if (array.length < size) {
         array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
      }
      Iterator iterator = collection.iterator();
      for (int i = 0; i < size; ++i) {
         array[i] = iterator.next();
      }
      if (array.length > size) {
         array[size] = null;
      }
      return array;
   }
}
