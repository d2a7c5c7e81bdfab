/*
 * Coroutine exception handler that logs any uncaught exception from a visibility check as an error
 * instead of rethrowing it.
 */
package app.ads2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class VisibilityExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public VisibilityExceptionHandler() {
        // Registering under the standard key lets the coroutine context find this element as its
        // exception handler.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        String msg = "Visibility check ran into a problem: " + exception;
        logging.LazyFactory.logError(VisibilityTagHolder.TAG, msg);
    }
}
