/*
 * Runs one task chosen by i, treating instance as whatever type that branch expects, so the caller
 * must pair each index with the matching object or run throws ClassCastException. Index 0 takes an
 * ad request through its show checks. Index 1 attaches click listeners to an activity's clickable
 * views that carry text. Indexes 3 and 5 update media and dropdown state, and 26 decides from
 * manifest meta-data whether to start an SDK automatically. Most other indexes only cast instance
 * and pass it to a static method.
 */
package app.ads2

import adstate.ConsentState
import android.app.Activity
import android.util.Log
import android.view.View
import com.facebook.login.DeviceAuthDialog
import com.inmobi.media.C9
import com.inmobi.media.G0
import com.inmobi.media.P
import com.inmobi.media.Q7
import com.inmobi.media.W9
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.my.target.common.MyTargetContentProvider
import com.my.tracker.campaign.CampaignService
import crash.CrashShield
import dropdown.DropdownIconHelper
import media.MediaPeriod
import privacy.SensitiveViews
import suggestions.ClickListenerAttacher
import suggestions.ViewObserver
import suggestions.ViewScanner
import sync.Refresher
import targetinit.SdkStarter
import views.ViewTools
import java.lang.ref.WeakReference

/**
 * This class implements the Runnable interface and dispatches tasks based on the provided index.
 */
class DispatchRunnable(val instance: Any, val i: Int) : Runnable {
    /**
     * Runs the task based on the index.
     */
    override fun run() {
        when (i) {
            // Tries to show the request held by the AdApi's ad unit and reports only the first
            // check that fails: network, then ad presence, then assets.
            0 -> {
                val adApi = instance as AdApi
                val request = adApi.adUnit.appRequest
                if (request != null) {
                    val adRenderer = adApi.renderer
                    // showCallback is pointed at adApi before any of the outcomes below are
                    // reported.
                    adRenderer.showCallback = adApi
                    // Network is checked first, so with no connection the result is onShowFailure
                    // even when the ad is also missing.
                    if (adRenderer.reachability.isNetworkAvailable()) {
                        val ad = request.ad
                        if (ad == null) {
                            adRenderer.onShowError(request, ConsentState.ConsentSource.NO_AD_FOUND)
                        } else {
                            if (adRenderer.assetChecker.hasAssets(ad)) {
                                // startTracked lets the START event go out once per request;
                                // showing the same request again skips the event.
                                if (!request.startTracked) {
                                    request.startTracked = true
                                    adRenderer.trackEvent(
                                        AdMessageEvent(
                                            AdLifecycle.FinishStatus.START,
                                            "",
                                            adRenderer.adType.name,
                                            request.location
                                        )
                                    )
                                }
                                val correspondingAd = request.ad
                                // Preload ads fetch their template first, with LoadCallback
                                // carrying renderer and request, and a null appId or impressionId
                                // is replaced before the call.
                                if (correspondingAd != null && correspondingAd.preload) {
                                    val loader = adRenderer.templateLoader
                                    val appId = correspondingAd.appId ?: ""
                                    val impressionId = correspondingAd.impressionId ?: ""
                                    val callback = LoadCallback(adRenderer, request)
                                    loader.load(appId, impressionId, true, callback)
                                } else {
                                    // Non-preload ads, and a request whose ad reads null here, go
                                    // straight to showRequest.
                                    adRenderer.showRequest(request)
                                }
                            } else {
                                adRenderer.onShowError(request, ConsentState.ConsentSource.ASSET_MISSING)
                            }
                        }
                    } else {
                        adRenderer.onShowFailure(
                            request,
                            ConsentState.ConsentSource.INTERNET_UNAVAILABLE_AT_SHOW
                        )
                    }
                } else {
                    // Without an app request nothing is shown, no callback is set and only this
                    // log entry is written.
                    Log.e("AdApi", "Missing app request on render")
                }
            }

            // Attaches a click listener to each clickable view in the current activity that isn't
            // sensitive and whose text is 1 to 300 characters long.
            1 -> {
                val mAdViewWeakReference = (instance as ViewObserver)
                val companion = ViewObserver.observers
                // While CrashShield reports this class as crashing, the whole scan is skipped.
                if (!CrashShield.isCrashing(ViewObserver::class.java)) {
                    try {
                        try {
                            val viewIndexer = ViewTools.state
                            val mActivityWeakReference = mAdViewWeakReference.activityReference
                            val rootView = ViewTools.rootView(
                                mActivityWeakReference
                                    .get() as Activity?
                            )
                            val activity = mActivityWeakReference.get() as Activity?
                            if (rootView == null || activity == null) {
                                return
                            }
                            val views: List<View> = ViewScanner.clickableViews(rootView)
                            for (view in views) {
                                if (!SensitiveViews.isSensitive(view)) {
                                    val viewContent = ViewScanner.textOf(view)
                                    // Example: text of length 0 or 301 is skipped, while length 1
                                    // or 300 gets a listener.
                                    if (viewContent.isNotEmpty() && viewContent.length <= 300) {
                                        val attachedViews = ClickListenerAttacher.attached
                                        // The listener gets the view, the root view and the
                                        // activity's localClassName.
                                        ClickListenerAttacher.Companion.attach(
                                            view,
                                            rootView,
                                            activity.localClassName
                                        )
                                    }
                                }
                            }
                        } catch (unused: Exception) {
                            // An Exception ends the scan silently and keeps listeners already
                            // attached; only throwables that aren't Exceptions reach
                            // CrashShield.handle below.
                            return
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handle(
                            ViewObserver::class.java,
                            throwable
                        )
                    }
                }
            }

            2 -> {
                val adDialog = instance as DeviceAuthDialog
                val dialogState = DeviceAuthDialog.n
                adDialog.p()
            }

            3 -> {
                val adTemplate = instance as MediaPeriod
                // A released MediaPeriod is left alone, so no more loading is asked for after
                // release.
                if (!adTemplate.released) {
                    val eventContext = adTemplate.callback
                    eventContext.onContinueLoading(adTemplate)
                }
            }

            5 -> {
                val keyboardHelper = instance as DropdownIconHelper
                // The icon state and popupShowing are both set from the popup's current state,
                // which keeps them in step.
                val isKeyboardSHowed = keyboardHelper.autoCompleteView.isPopupShowing()
                keyboardHelper.setIconChecked(isKeyboardSHowed)
                keyboardHelper.popupShowing = isKeyboardSHowed
            }

            6 -> {
                val ttsHelper = instance as Refresher
                val lock = Refresher.LOCK
                ttsHelper.refresh(false)
            }

            // From here most branches only cast instance and hand it to a static method; the
            // called class isn't always the cast type.
            7 -> {
                val adLayer = instance as C9
                C9.b(adLayer)
            }

            8 -> {
                val varTag = instance as G0
                G0.a(varTag)
            }

            9 -> {
                // Any no-argument function passes this cast and is handed to P.b as is.
                val oMSDK = instance as Function0<*>
                P.b(oMSDK)
            }

            10 -> {
                val sdkBase = instance as Q7
                Q7.x(sdkBase)
            }

            11 -> {
                val fetchError = instance as W9
                W9.a(fetchError)
            }

            12 -> {
                val boomerangAd = instance as com.inmobi.media.b_2
                com.inmobi.media.b_2.b(boomerangAd)
            }

            13 -> {
                val adLayer = instance as com.inmobi.media.bc_2
                com.inmobi.media.bc_2.a(adLayer)
            }

            14 -> {
                // The instance is cast to g0_2 but passed to a method on f0_2.
                val cellAd = instance as com.inmobi.media.g0_2
                com.inmobi.media.f0_2.a(cellAd)
            }

            15 -> {
                val fullscreenController = instance as com.inmobi.media.i5_2
                com.inmobi.media.i5_2.e(fullscreenController)
            }

            16 -> {
                val fullscreenActivityBridge = instance as com.inmobi.media.k5_2
                com.inmobi.media.k5_2.x(fullscreenActivityBridge)
            }

            17 -> {
                // The instance is cast to w0_2 but passed to a method on p0_2.
                val videoView = instance as com.inmobi.media.w0_2
                com.inmobi.media.p0_2.a(videoView)
            }

            18 -> {
                val mBrowserView = instance as com.inmobi.media.p5_2
                com.inmobi.media.p5_2.b(mBrowserView)
            }

            19 -> {
                val rewardedVideoAd = instance as com.inmobi.media.q1_2
                com.inmobi.media.q1_2.d(rewardedVideoAd)
            }

            20 -> {
                // Only WeakReference itself is checked here; the type of the object it refers to
                // is not.
                val adColonyZoneInstance = instance as WeakReference<*>
                com.inmobi.media.x7_2.a(adColonyZoneInstance)
            }

            21 -> {
                val dataLoader = instance as com.inmobi.media.y5_2
                com.inmobi.media.y5_2.b(dataLoader)
            }

            22 -> {
                val inMobiUnifiedIdField = instance as InMobiUnifiedIdInterface
                InMobiUnifiedIdService.b(inMobiUnifiedIdField)
            }

            23 -> {
                val handlerThread = instance as com.ironsource.lifecycle.b_2
                com.ironsource.lifecycle.b_2.d(handlerThread)
            }

            24 -> {
                val httpTask = instance as TestSuiteActivity
                TestSuiteActivity.c(httpTask)
            }

            25 -> {
                val adUnitLoader = instance as com.my.target.e_2
                // Unlike its neighbours, this branch calls a method on the cast object itself.
                adUnitLoader.c()
            }

            26 -> {
                val adsContentProvider = instance as MyTargetContentProvider
                val providerState = MyTargetContentProvider.c

                try {
                    // Reads com.my.target.autoInitMode from the app's manifest meta-data (flag 128
                    // is GET_META_DATA). Only an explicit 0 turns automatic start off; a missing
                    // key starts it too.
                    val context = adsContentProvider.context!!
                    val autoInitRequired = context.packageManager
                        .getApplicationInfo(context.packageName, 128).metaData
                        .get("com.my.target.autoInitMode") as Int?
                    if (autoInitRequired == null || autoInitRequired != 0) {
                        android.support.v4.media.a_2.g0("Start autoinitialization")
                        // context!! throws when the provider has no context, and the catch below
                        // absorbs that.
                        SdkStarter.start(context)
                    }
                } catch (t: Throwable) {
                    // Any Throwable here is caught, so this branch never throws out of run, and
                    // only its message is passed on. This covers a failed package lookup, a null
                    // meta-data bundle and a value that isn't an Int.
                    android.support.v4.media.a_2.g0("Autoinitialization failed - " + t.message)
                }
            }

            27 -> {
                val adResolver = instance as CampaignService
                adResolver.stopSelf()
            }

            28 -> {
                val autopauseGasketContainer = instance as com.my.tracker.obfuscated.a_2
                com.my.tracker.obfuscated.a_2.b(autopauseGasketContainer)
            }

            else -> {
                // Reached for 29 and for any index without its own branch, including 4, negatives
                // and values above 29.
                val exceptionHandler = instance as com.my.tracker.obfuscated.c_2
                com.my.tracker.obfuscated.c_2.b(exceptionHandler)
            }
        }
    }
}
