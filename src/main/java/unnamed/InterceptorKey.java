package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class InterceptorKey implements CoroutineContext.Key<ContinuationInterceptor> {
   public static final InterceptorKey INSTANCE = new InterceptorKey();
}
