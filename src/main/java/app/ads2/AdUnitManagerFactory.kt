/*
 * Builds an AdUnitManager from the nine collaborators it is given, passed through in the same
 * order with nothing added. Because it is a function object, it can be handed to any code that
 * expects a plain nine-argument factory.
 */
package app.ads2

import android.os.Handler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

internal object AdUnitManagerFactory : (AdUnitLoader, AdUnitRenderer, Handler, AtomicReference<MediationManager>, ScheduledExecutorService, AdApiCallbackSender, Session, Base64Utils, EventTracker) -> AdUnitManager {
    override fun invoke(
        loader: AdUnitLoader,
        renderer: AdUnitRenderer,
        handler: Handler,
        mediationRef: AtomicReference<MediationManager>,
        executor: ScheduledExecutorService,
        eventSender: AdApiCallbackSender,
        session: Session,
        base64Util: Base64Utils,
        eventTracker: EventTracker
    ): AdUnitManager {
        return AdUnitManager(loader, renderer, handler, mediationRef, executor, eventSender, session, base64Util, eventTracker)
    }
}
