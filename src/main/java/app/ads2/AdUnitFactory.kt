/*
 * Acts as a nine-argument function that builds a HandlerAdUnitLoader, passing each argument to its
 * constructor unchanged. Being an object, one factory instance is shared by every caller.
 */
package app.ads2

import android.os.Handler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.functions.Function9

internal object AdUnitFactory :
  Function9<AdUnitLoader, AdUnitRenderer, Handler, AtomicReference<ScheduledFuture<*>>, ScheduledExecutorService, AdApiCallbackSender, Session, Base64Wrapper, EventTrackerExtensions, HandlerAdUnitLoader> {

  /**
   * Parameter order must match the HandlerAdUnitLoader constructor, since arguments are forwarded
   * by position.
   */
  override fun invoke(
    adUnitLoader: AdUnitLoader,
    adUnitRenderer: AdUnitRenderer,
    handler: Handler,
    atomicReference: AtomicReference<ScheduledFuture<*>>,
    executor: ScheduledExecutorService,
    responseHandler: AdApiCallbackSender,
    session: Session,
    base64Utils: Base64Wrapper,
    eventTracker: EventTrackerExtensions
  ) = HandlerAdUnitLoader(
    adUnitLoader,
    adUnitRenderer,
    handler,
    atomicReference,
    executor,
    responseHandler,
    session,
    base64Utils,
    eventTracker
  )

}
