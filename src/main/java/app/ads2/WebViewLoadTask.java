/*
 * Coroutine body that prepares an ad unit for display. With a callback holder it marks the holder
 * as loading, derives a file base URL from the template directory, and then either signals
 * readiness or reports or retries an error. Without a holder it reports a pending-impression error
 * to the renderer instead. create and invoke follow the Kotlin suspend-lambda pattern of building
 * a fresh instance per start.
 */
package app.ads2;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import model.ConsentState;

public final class WebViewLoadTask extends SuspendLambda implements Function2 {
    public final AdCallbackHolder callbackHolder;
    public final AdUnitRenderer renderer;
    public final AdSession adSession;

    public WebViewLoadTask(AdCallbackHolder callbackHolder, AdUnitRenderer renderer, AdSession adSession, Continuation completion) {
        super(2, completion);
        this.callbackHolder = callbackHolder;
        this.renderer = renderer;
        this.adSession = adSession;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        AdUnitRenderer renderer = this.renderer;
        AdSession adSession = this.adSession;
        return new WebViewLoadTask(this.callbackHolder, renderer, adSession, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((WebViewLoadTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure(result);
        ConsentState.ConsentSource displayError = null;
        Object error = null;
        AdCallbackHolder session = this.callbackHolder;
        if (session != null) {
            session.renderState = RenderState.LOADING;
            ImpressionContainer container = session.container;
            AdUnit innerAdUnit = container.adUnit;
            File templateDir = (File) innerAdUnit.storage.baseDir.value;
            // A null template directory is treated as a web-view load error.
            if (templateDir == null) {
                error = displayError = ConsentState.ConsentSource.ERROR_LOADING_WEB_VIEW;
            } else {
                innerAdUnit.baseUrl = "file://" + templateDir.getAbsolutePath() + "/";
                String it = innerAdUnit.html;
                // Only an empty HTML string is an error; null html passes this check.
                if (it != null && it.length() == 0) {
                    error = displayError = ConsentState.ConsentSource.ERROR_DISPLAYING_VIEW;
                }
            }
            if (error == null) {
                session.onWebViewReady();
            } else {
                // When shouldRetry is true the renderer's retry handler runs instead of the error
                // listener; this requires container.listener to be an AdUnitRenderer.
                if (!session.shouldRetry()) {
                    session.errorListener.onError(displayError);
                } else {
                    ((AdUnitRenderer) container.listener).retryHandler.retry();
                }
            }
            // Setting error to Unit marks the holder path as handled, so the fallback below is
            // skipped.
            error = Unit.INSTANCE;
        }
        // only reached without a callback holder
        if (error == null) {
            final AdUnitRenderer impression = this.renderer;
            final AdSession obj = this.adSession;
            ConsentState.ConsentSource status = ConsentState.ConsentSource.PENDING_IMPRESSION_ERROR;
            impression.onImpressionError(obj, status);
        }
        return Unit.INSTANCE;
    }
}
