/*
 * Combines many unrelated callback interfaces in one class whose behaviour depends on three stored
 * values: kind, first and second. Most overrides cast first and second to the types that method
 * expects and pass them, along with the method's own arguments, to another object or static
 * helper. A caller must therefore build the instance with values that match the method it will
 * receive. Where one interface method covers several cases, kind picks the branch. The two
 * track-info factories compute a pixel limit from the viewport before building one info object per
 * track. The other methods log ad revenue, start a session check, load an event batch or finish a
 * model download.
 */
package app.callbacks

import android.app.Activity
import android.graphics.Point
import android.util.Log

import exosource.TrackGroup

import com.applovin.impl.bf_2
import com.applovin.impl.hc_2
import com.applovin.impl.nh_2
import com.applovin.impl.s0_2
import com.applovin.impl.vb_2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.common.collect.r0_2
import com.google.common.collect.u_2
import com.my.target.c3_2
import com.my.target.j0_2
import com.my.target.u1_2
import com.my.target.x0_2

import loading.LoadError
import loading.LoadedData
import loading.LoadedSection
import results.ResultHandler

import adtracking.PaidEventTracker
import appevents.SessionManager
import core.Sdk
import core.UserSettings
import crashshield.CrashShieldHandler
import models.Model
import models.ModelManager
import scheduling.Uploader
import tasks.TaskRunnable
import transport.TransportContext

import java.io.File
import java.lang.ref.WeakReference
import java.util.Currency
import java.util.HashMap

/**
 * kind selects the branch inside invoke, a(arg) and the exotracks create, while first and second
 * carry the targets of each callback; a value of the wrong type fails with ClassCastException only
 * when the callback that casts it fires, not at construction.
 */
class MultiCallback(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    mediautil.ListenerSet.Event,
    mediatracks.DefaultTrackSelector.TrackInfo.Factory,
    OnPaidEventListener,
    appevents.SessionTrigger.Listener,
    downloads.FileDownloader.Callback,
    com.facebook.internal.z_2.a_2,
    synchronization.SynchronizationGuard.CriticalSection,
    exoutil.ListenerSet.Event,
    exotracks.DefaultTrackSelector.TrackInfo.Factory,
    j0_2.b_2,
    c3_2.a_2,
    com.my.target.l_2.d_2,
    com.applovin.impl.r_2.b_2,
    hc_2.a_2,
    vb_2.b_2 {

    /**
     * Passes first, second and the activity straight to c0_2.b; the nullable casts let any of them
     * be null without failing here.
     */
    override fun a(activity: Activity?) {
        com.applovin.impl.c0_2.b(
            first as com.applovin.impl.z_2?,
            second as com.applovin.impl.sdk.j_2?,
            activity as MaxDebuggerAdUnitDetailActivity?
        )
    }

    /**
     * Builds one video track info per track of the group, reading viewport parameters from first
     * and a per-renderer size table from second, indexed by rendererIndex.
     */
    override fun create(
        rendererIndex: Int,
        group: androidx.media3.common.TrackGroup,
        tracks: IntArray
    ): r0_2<mediatracks.DefaultTrackSelector.TrackInfo> {
        val params = first as mediatracks.DefaultTrackSelector.Parameters
        val maxSizes = second as IntArray
        val rendererCapMaxSize = maxSizes[rendererIndex]

        // Smallest pixel count among formats that still cover at least 98% of the viewport
        var maxPixelsToRetain = Int.MAX_VALUE
        // Int.MAX_VALUE in either viewport dimension means no limit, so maxPixelsToRetain stays at
        // Int.MAX_VALUE and every track below is flagged true.
        if (params.viewportWidth != Int.MAX_VALUE && params.viewportHeight != Int.MAX_VALUE) {
            for (index in 0 until group.length) {
                val f = group.formats[index]
                // Formats with unknown or zero width or height are skipped and cannot lower the
                // limit.
                if (f.width > 0 && f.height > 0) {
                    val maxWidth: Int
                    val maxHeight: Int
                    // Example: a 720x1280 portrait format in a 1920x1080 viewport whose
                    // orientation may change compares false with true, so the bounds become 1080
                    // wide and 1920 high.
                    if (params.viewportOrientationMayChange &&
                        (f.width > f.height) != (params.viewportWidth > params.viewportHeight)
                    ) {
                        // Rotate the max dimensions if video is landscape but screen is portrait or vice versa
                        maxWidth = params.viewportHeight
                        maxHeight = params.viewportWidth
                    } else {
                        maxWidth = params.viewportWidth
                        maxHeight = params.viewportHeight
                    }

                    // Fits the format inside the bounds, and (a + b - 1) / b rounds the other side
                    // up. Example: 1280x536 in 1920x1080 has 1280*1080 >= 536*1920, so width wins
                    // and the height is (536*1920 + 1279) / 1280 = 804, giving 1920x804.
                    val maxVideoSize: Point = if (f.width * maxHeight >= f.height * maxWidth) {
                        // Width constrains the scaling
                        Point(maxWidth, (f.height * maxWidth + f.width - 1) / f.width)
                    } else {
                        // Height constrains the scaling
                        Point((f.width * maxHeight + f.height - 1) / f.height, maxHeight)
                    }

                    val pixelCount = f.width * f.height
                    // A format counts only if it reaches 98% of the fitted size on both sides,
                    // truncated to int. Example: in a 1920x1080 viewport the thresholds are 1881
                    // and 1058, so a 1920x1080 format passes and sets the limit to 2073600, while
                    // 1280x720 fails.
                    if (f.width >= (maxVideoSize.x * 0.98f).toInt() &&
                        f.height >= (maxVideoSize.y * 0.98f).toInt() &&
                        pixelCount < maxPixelsToRetain
                    ) {
                        maxPixelsToRetain = pixelCount
                    }
                }
            }
        }
        // Tracks are added in group order, so entry i of the result matches tracks[i] and
        // group.formats[i]; tracks needs at least group.length entries.
        val listBuilder = u_2.a_2<mediatracks.DefaultTrackSelector.TrackInfo>()
        var i = 0
        while (i < group.length) {
            val desiredFormatSupport = tracks[i]
            val pixelCount = group.formats[i].getPixelCount()
            // With the limit 2073600 from above, 1280x720 is flagged true and 3840x2160 false; a
            // pixel count of -1 gives false whenever a limit exists.
            val variableBitrateSize = maxPixelsToRetain == Int.MAX_VALUE ||
                    pixelCount != -1 && pixelCount <= maxPixelsToRetain
            listBuilder.c(
                mediatracks.DefaultTrackSelector.VideoTrackInfo(
                    rendererIndex, group, i,
                    params, desiredFormatSupport, rendererCapMaxSize, variableBitrateSize
                )
            )

            i++
        }

        return listBuilder.i()
    }

    /**
     * Calls dismiss only while the dialog from second is showing, so a dialog that is already
     * closed is left alone.
     */
    override fun c() {
        val dismissListener = first as x0_2
        val dialog = second as com.my.target.f0_2
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Loads a batch from the uploader's event store for the transport context in second, which may
     * be null, and returns it as the result of this critical section.
     */
    override fun execute(): Any? {
        val task = first as Uploader
        val encoder = second as TransportContext?
        return task.eventStore.loadBatch(encoder)
    }

    /**
     * Casts the loaded data to LoadedSection before handing it, the error and the listener from
     * second to the result handler; null passes through, but data of another LoadedData type
     * throws ClassCastException.
     */
    override fun h(data: LoadedData?, arInjectionManager: LoadError?) {
        val loader = first as ResultHandler
        val listener = second as u1_2.a_2?
        val arAvailability = data as LoadedSection?

        loader.handle(arAvailability, arInjectionManager, listener)
    }

    /**
     * Each branch only casts the listener and calls nothing on it: kinds 0 to 2 cast to
     * AnalyticsListener, and kinds 10, 11 and all others cast to the exoanalytics type.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> {
                listener as AnalyticsListener
            }

            1 -> {
                listener as AnalyticsListener
            }

            2 -> {
                listener as AnalyticsListener
            }

            10 -> {
                listener as exoanalytics.AnalyticsListener
            }

            11 -> {
                listener as exoanalytics.AnalyticsListener
            }

            else -> {
                listener as exoanalytics.AnalyticsListener
            }
        }
    }

    /**
     * Reports a paid event for the rewarded interstitial in first, first to the ad revenue library
     * and then to a PaidEventTracker built on the activity in second.
     */
    override fun onPaidEvent(adValue: AdValue) {
        val rewardedInterstitialAd = first as RewardedInterstitialAd
        val activity = second as Activity
        val params = HashMap<String, String>()

        // Falls back to admob when either the response info or its adapter class name is null.
        val network = rewardedInterstitialAd.responseInfo?.getMediationAdapterClassName() ?: "admob"

        val adUnit = rewardedInterstitialAd.adUnitId
        // Converts micros to whole currency units: 2500000 micros gives 2.5.
        val revenue = (adValue.valueMicros.toDouble() / 1000000)
        // Currency.getInstance throws IllegalArgumentException for an unknown code, which ends the
        // method before anything is logged or tracked.
        val currency: Currency = Currency.getInstance(adValue.currencyCode)

        params["ad_unit"] = adUnit
        params["ad_type"] = "RewardedInterstitial"

        Log.d(
            "AppsflyerRevenue",
            "RewardedInterstitial - " + adUnit + " - " + revenue + " " + currency.currencyCode
        )
        AppsFlyerAdRevenue.logAdRevenue(
            network, MediationNetwork.googleadmob,
            currency, revenue,
            params
        )
        PaidEventTracker(activity).track(adValue)
    }

    /**
     * Kinds 1 to 3 each call a different r0_2 helper with first, second and the argument cast to
     * s0_2; any other kind passes first as a vb_2.b_2 and the argument as a WeakReference to
     * vb_2.d_2.b.
     */
    override fun a(arg: Any?) {

        when (kind) {
            1 -> {
                com.applovin.impl.r0_2.N(
                    first as s0_2.a_2?,
                    second as nh_2?,
                    arg as s0_2?
                )
            }

            2 -> {
                com.applovin.impl.r0_2.t(
                    first as s0_2.a_2?,
                    second as String?,
                    arg as s0_2?
                )
            }

            3 -> {
                com.applovin.impl.r0_2.g0(
                    first as s0_2.a_2?,
                    second as bf_2?,
                    arg as s0_2?
                )
            }

            else -> {
                vb_2.d_2.b(first as vb_2.b_2?, second, arg as WeakReference<*>?)
            }
        }
    }

    /**
     * Builds track infos for the exotracks selector. Kind 13 makes text track infos that use the
     * language in second; every other kind runs the same viewport-limited video logic as the other
     * create.
     */
    override fun create(
        rendererIndex: Int,
        trackGroups: TrackGroup,
        tracks: IntArray
    ): r0_2<exotracks.DefaultTrackSelector.TrackInfo> {
        when (kind) {
            13 -> {
                val params = first as exotracks.DefaultTrackSelector.Parameters
                val language = second as String?

                val listBuilder = u_2.a_2<exotracks.DefaultTrackSelector.TrackInfo>()

                // Makes one text info per track, with tracks[i] as the support value for track i,
                // so tracks needs at least trackGroups.length entries.
                for (i in 0 until trackGroups.length) {

                    listBuilder.c(
                        exotracks.DefaultTrackSelector.TextTrackInfo(
                            rendererIndex, trackGroups, i, params, tracks[i], language
                        )
                    )
                }

                return listBuilder.i()
            }

            else -> {
                val params = first as exotracks.DefaultTrackSelector.Parameters
                val maxSizes = second as IntArray

                val group = trackGroups
                val rendererCapMaxSize = maxSizes[rendererIndex]

                // Smallest pixel count among formats that still cover at least 98% of the viewport
                var maxPixelsToRetain = Int.MAX_VALUE
                // Uses the same limit rule as the other create: with a 1920x1080 viewport, a
                // 1920x1080 format sets the limit to 2073600 and a 1280x720 format cannot set it.
                if (params.viewportWidth != Int.MAX_VALUE && params.viewportHeight != Int.MAX_VALUE) {
                    for (index in 0 until group.length) {
                        val f = group.formats[index]
                        if (f.width > 0 && f.height > 0) {
                            val maxWidth: Int
                            val maxHeight: Int
                            if (params.viewportOrientationMayChange &&
                                (f.width > f.height) != (params.viewportWidth > params.viewportHeight)
                            ) {
                                // Rotate the max dimensions if video is landscape but screen is portrait or vice versa
                                maxWidth = params.viewportHeight
                                maxHeight = params.viewportWidth
                            } else {
                                maxWidth = params.viewportWidth
                                maxHeight = params.viewportHeight
                            }

                            val maxVideoSize: Point = if (f.width * maxHeight >= f.height * maxWidth) {
                                // Width constrains the scaling
                                Point(maxWidth, (f.height * maxWidth + f.width - 1) / f.width)
                            } else {
                                // Height constrains the scaling
                                Point((f.width * maxHeight + f.height - 1) / f.height, maxHeight)
                            }

                            val pixelCount = f.width * f.height
                            if (f.width >= (maxVideoSize.x * 0.98f).toInt() &&
                                f.height >= (maxVideoSize.y * 0.98f).toInt() &&
                                pixelCount < maxPixelsToRetain
                            ) {
                                maxPixelsToRetain = pixelCount
                            }
                        }
                    }
                }
                val listBuilder = u_2.a_2<exotracks.DefaultTrackSelector.TrackInfo>()
                var i = 0
                while (i < group.length) {
                    val desiredFormatSupport = tracks[i]
                    val pixelCount = group.formats[i].getPixelCount()
                    // Flags a track true when no limit exists or when its known pixel count fits
                    // under the limit; -1 counts as unknown and gives false once a limit is set.
                    val variableBitrateSize = maxPixelsToRetain == Int.MAX_VALUE ||
                            pixelCount != -1 && pixelCount <= maxPixelsToRetain
                    listBuilder.c(
                        exotracks.DefaultTrackSelector.VideoTrackInfo(
                            rendererIndex, group, i,
                            params, desiredFormatSupport, rendererCapMaxSize,
                            variableBitrateSize
                        )
                    )
                    i++
                }

                return listBuilder.i()
            }
        }
    }

    /**
     * Starts a background session check for the app id in second when the session in first has h
     * set and the user setting allows it. Crash shield checks at each level return early.
     * Throwables go to the shield handler for the class or instance that raised them instead of
     * escaping.
     */
    override fun initSdk() {
        val session = first as com.facebook.internal.p_2?
        val appId = second as String
        val instance = SessionManager.INSTANCE
        if (CrashShieldHandler.isObjectCrashing(SessionManager::class.java)) {
            return
        }

        val isTrackingEnabled: Boolean
        try {
            isTrackingEnabled = if (session != null) session.h else false
            // Without a readable user setting the session check is never started
            if (CrashShieldHandler.isObjectCrashing(UserSettings::class.java)) {
                return
            }

            // A failing settings read is reported to the shield and counts as disabled.
            val isLoggingBehaviorEnabled = try {
                UserSettings.INSTANCE.initializeIfNeeded()
                UserSettings.setupSetting.getValue()
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(UserSettings::class.java, th)
                false
            }
            // Both conditions must hold, and a null session makes the first one false.
            if (isTrackingEnabled && isLoggingBehaviorEnabled) {
                if (CrashShieldHandler.isObjectCrashing(instance)) {
                    return
                }

                try {
                    // Only one session check runs at a time
                    if (!SessionManager.isCheckingSession) {
                        // The flag is set before the task is submitted, so a call that arrives in
                        // the meantime skips submission.
                        SessionManager.isCheckingSession = true
                        val executor = Sdk.getExecutor()
                        val runnable: Runnable =
                            TaskRunnable(appId, 29)


                        // The check runs on the SDK executor, so this method returns before the
                        // check finishes.
                        executor.execute(runnable)
                    }
                } catch (th2: Throwable) {
                    CrashShieldHandler.handleThrowable(instance, th2)
                }
            }
        } catch (th3: Throwable) {
            CrashShieldHandler.handleThrowable(SessionManager::class.java, th3)
        }
    }

    /**
     * Stores the model from second and the downloaded file on the handler before running its
     * onPostExecute, so that runnable sees both; when onPostExecute is null, the values are only
     * stored.
     */
    override fun onComplete(file: File) {
        val slave = first as ModelManager.TaskHandler
        val callback = second as Model?
        slave.model = callback
        slave.ruleFile = file
        val runnable: Runnable? = slave.onPostExecute
        runnable?.run()
    }
}
