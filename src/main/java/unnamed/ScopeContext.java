package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ScopeContext extends CoroutineContext {
   @Override
   ScopeContext plus(CoroutineContext context);
}
