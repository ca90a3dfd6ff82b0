/*
 * Exception that wraps a failure thrown by a coroutine dispatcher; its message names the
 * dispatcher and context, and getCause() returns the stored cause.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherException extends Exception {
    public final Throwable cause;
    public DispatcherException(Throwable cause,CoroutineDispatcher dispatcher,CoroutineContext context) {
        super("Coroutine dispatcher "+dispatcher+ " threw an exception, context = "+context,cause);
        this.cause = cause;
    }
    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
