/*
 * Declares an AdUnitLoaderBase subclass that passes its loading, rendering, config, executor,
 * callback, session, Base64 and tracking dependencies straight to the base constructor and keeps
 * the UI Handler as its own property.
 */
package app.ads2

import android.os.Handler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

/**
 * The Android version source is always SdkVersionProvider here, not a constructor argument.
 */
class HandlerAdUnitLoader(
    adUnitLoader: AdUnitLoader,
    adUnitRenderer: AdUnitRenderer,
    val uiHandler: Handler,
    sdkConfig: AtomicReference<*>,
    backgroundExecutorService: ScheduledExecutorService,
    adApiCallbackSender: AdApiCallbackSender,
    session: Session,
    base64Wrapper: Base64Utils,
    eventTracker: EventTracker,
) : AdUnitLoaderBase(
    adUnitLoader = adUnitLoader,
    adUnitRenderer = adUnitRenderer,
    sdkConfig = sdkConfig,
    backgroundExecutorService = backgroundExecutorService,
    adApiCallbackSender = adApiCallbackSender,
    session = session,
    base64Wrapper = base64Wrapper,
    eventTracker = eventTracker,
    androidVersion = SdkVersionProvider,
)
