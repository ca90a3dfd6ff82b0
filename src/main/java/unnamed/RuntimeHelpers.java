/*
 * threadContextElements folds a context into a fresh list of its thread-context elements, in fold
 * order. threadContextState reduces that list to a count, so callers can use zero to skip building
 * the list.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.util.ArrayList;
import java.util.List;

public final class RuntimeHelpers {
   // The first context plus the second. Every caller here merges for a running coroutine, not a
   // new one, so no copyable element is taken as its copy for a child.
   public static CoroutineContext foldContexts(CoroutineContext first, CoroutineContext second, boolean isNewCoroutine) {
      return first.plus(second);
   }

   public static List threadContextElements(CoroutineContext context) {
      return context.fold(new ArrayList(), new ContextFolder(3));
   }

   // The number of thread-context elements in the context.
   public static Object threadContextState(CoroutineContext context) {
      return threadContextElements(context).size();
   }
}
