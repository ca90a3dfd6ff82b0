/*
 * Used with CoroutineContext.fold, which calls invoke once per element with the result so far.
 * Kind 2 expects a Boolean and stays true once an element is copyable. Any other kind expects a
 * List, appends the thread-context elements to it and returns that same list.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;
import kotlinx.coroutines.ThreadContextElement;

import java.util.List;

// A fold step: kind 2 answers whether any element is copyable, kind 3 collects the thread-context
// elements.
public final class ContextFolder implements Function2 {
   public final int kind;

   public ContextFolder(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object accumulated, Object element) {
      switch (kind) {
         case 2:
            return (Boolean) accumulated || element instanceof CopyableThreadContextElement;
         default:
            if (element instanceof ThreadContextElement) {
               ((List) accumulated).add(element);
            }
            return accumulated;
      }
   }
}
