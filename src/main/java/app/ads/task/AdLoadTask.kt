/*
 * Wraps one of five unrelated jobs in a single Runnable, chosen by caseIndex, so it can be posted
 * to a thread or executor like any other task. Five untyped slots hold the job's inputs, and run()
 * casts them back to the types its branch expects. Branch 0 releases an audio track and reports
 * the outcome on a handler thread. Branch 1 runs the splash-screen ad flow: it optionally shows a
 * splash banner, preloads every ad family named in the shared AdsConfigStore, and then continues
 * by splash ad type. The remaining branches forward the slots unchanged to single static calls.
 */
package app.ads.task

import actions.ActionRunnable
import ads.AdsManager
import ads.BannerAdLoader
import ads.OpenAdLoader
import ads.RewardInterLoadCallback
import ads.RewardInterLoadListener
import ads.SplashBannerListener
import ads.SplashDoneTask
import ads.SplashOpenAdCallback
import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import callbacks.IndexedRunnable
import com.ironsource.bq
import com.ironsource.`nk_2$a`
import com.ironsource.ta_2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.vungle.ads.internal.protos.`Sdk$SDKError`
import config.AdFormat
import config.AdsConfig
import config.AdsConfigStore
import dispatch.SelectorRunnable
import util.ReleaseSignal

class AdLoadTask : Runnable {
    /**
     * Selects the branch in run(). Values 0 to 3 have their own branch, and any other value,
     * negative ones included, falls through to the last call.
     */
    val caseIndex: Int
    /**
     * The five slots below have no fixed meaning. Each branch of run() casts them to its own
     * types, so a caller must fill them in the order and with the types that its branch reads.
     */
    val target: Any?
    val data: Any?
    val handler: Any?
    val request: Any?
    val listener: Any?

    constructor(client: PersonalizeApiClient?, event: String?, builder: PersonalizeRequest?, handler: Handler?, completeListener: PersonalizeApiClient.OnCompleteListener?) {
        // This typed constructor always selects branch 3. Note that it stores builder in request
        // and handler in handler, while branch 3 passes request before handler to its call.
        caseIndex = 3
        target = client
        data = event
        this.handler = handler
        request = builder
        listener = completeListener
    }

    /**
     * Generic constructor for every branch. A wrong type in a slot fails only when run() casts it.
     * In branch 1 the casts are non-null, so a null there fails as well.
     */
    constructor(target: Any?, data: Any?, handler: Any?, request: Any?, listener: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.target = target
        this.data = data
        this.handler = handler
        this.request = request
        this.listener = listener
    }

    /**
     * Executes only the branch picked by caseIndex. Branches 1 to 3 and the last one return right
     * after their work, and branch 0 ends after its finally block.
     */
    override fun run() {
        when (caseIndex) {
            0 -> {
                // Slot names and local names differ here. target is the track, data is the
                // listener, handler is the Handler, request is the config, and listener is the
                // release signal.
                val runnable = target as AudioTrack?
                val handlerInfo = data as AudioOutput.Listener?
                val hasSchedule = handler as Handler?
                val data = request as AudioOutput.TrackConfig?
                val handler = listener as ReleaseSignal?
                var runnableExecuted = false

                // runnableExecuted becomes true only if both flush and release return normally.
                // That flag picks which of the two callbacks is posted below.
                try {
                    runnable!!.flush()
                    runnable.release()
                    runnableExecuted = true
                } finally {
                    // The listener is notified only when one is set and the handler's looper
                    // thread is still alive. Because of short-circuiting, hasSchedule is
                    // dereferenced only when handlerInfo is non-null.
                    if (handlerInfo != null && hasSchedule!!.looper.thread.isAlive) {
                        if (runnableExecuted) {
                            // Reached after a successful release. The listener and config travel
                            // with the posted task, so the callback runs on the handler's thread
                            // and not on this one.
                            hasSchedule.post(SelectorRunnable(7, handlerInfo, data))
                        } else {
                            // Reached when flush or release threw. The exception still propagates
                            // once this finally block completes.
                            hasSchedule.post(IndexedRunnable(4, handlerInfo, data))
                        }
                    }

                    // The signal is raised in every outcome, even when no listener was notified,
                    // so any code waiting on it is released.
                    handler!!.signal()
                    // pendingReleaseCount is shared by all release tasks and is guarded by
                    // releaseLock. The task that brings it to zero shuts down the shared executor
                    // and clears the field. For example, with two releases pending, the first task
                    // leaves 1 and the second leaves 0, which shuts the executor down.
                    synchronized(DefaultAudioOutput.releaseLock) {
                        val countAfterDecrement = DefaultAudioOutput.pendingReleaseCount - 1
                        DefaultAudioOutput.pendingReleaseCount = countAfterDecrement
                        if (countAfterDecrement == 0) {
                            DefaultAudioOutput.releaseExecutor!!.shutdown()
                            DefaultAudioOutput.releaseExecutor = null
                        }
                    }
                }
            }
            1 -> {
                // Local names shadow the slots. clock is the AdsManager, handler is the Fragment,
                // data is the banner container, request is the activity, and listener runs when
                // the splash is done.
                val clock = target as AdsManager
                val handler = data as Fragment
                val data = this.handler as ViewGroup?
                val request = this.request as FragmentActivity
                val listener = this.listener as Runnable
                // Any exception from banner setup is printed and swallowed, so a failing banner
                // never stops the preloads and the splash continuation below.
                try {
                    // The banner is attempted only while the fragment is added, not detached, not
                    // hidden, and has a container to draw into.
                    if (!handler.isDetached() && handler.isAdded() && !handler.isHidden() && data != null) {
                        val activity = handler.getActivity()
                        if (activity != null) {
                            // AdsConfigStore.instance is a lazily created shared store. Every
                            // block re-checks it before use and creates it from whichever context
                            // is at hand, here the fragment's activity and below the request
                            // activity.
                            if (AdsConfigStore.instance == null) {
                                AdsConfigStore.instance = AdsConfigStore(activity)
                            }
                            // A banner needs two flags: the global ads switch and the enabled flag
                            // of the "banner_splash" placement. A missing config or a missing
                            // placement leaves bannerEnable false.
                            val enableShowAds = AdsConfigStore.instance!!.isAdsEnabled()
                            if (AdsConfigStore.instance == null) {
                                AdsConfigStore.instance = AdsConfigStore(activity)
                            }
                            var bannerEnable = false
                            val mtgConfig = AdsConfigStore.instance!!.getConfig()
                            if (mtgConfig != null) {
                                val placementData = mtgConfig.placements?.get("banner_splash")
                                if (placementData != null) {
                                    bannerEnable = placementData.enabled
                                }
                            }

                            // Show a banner on the splash screen, or hide the container
                            if (enableShowAds && bannerEnable) {
                                // Reset before the load starts, so that the flag reflects only
                                // this load.
                                clock.bannerSplashLoaded = false
                                val shimmerContainer = AdsManager.createShimmer(data)
                                // The ad view is a new child of the container and sits alongside
                                // the shimmer returned by createShimmer. The second
                                // setLayoutParams call replaces the first with match-parent width
                                // and wrap-content height.
                                val adContainerView = LinearLayout(data.getContext())
                                adContainerView.setLayoutParams(data.getLayoutParams())
                                adContainerView.setLayoutParams(LinearLayout.LayoutParams(-1, -2))
                                data.addView(adContainerView)
                                // The listener receives the shimmer, fragment, manager, activity
                                // and container, so the load result can be applied to these views.
                                val loadListener = SplashBannerListener(shimmerContainer, handler, clock, activity, data)
                                clock.loadBanner(activity, adContainerView, "banner_splash", loadListener)
                            } else {
                                // 4 is View.INVISIBLE, so the container keeps its space in the
                                // layout but shows nothing.
                                data.setVisibility(4)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (AdsConfigStore.instance == null) {
                    AdsConfigStore.instance = AdsConfigStore(request)
                }
                Log.d("TAG::", "loadDefaultAds: " + AdsConfig.Printer.describe(AdsConfigStore.instance!!.getConfig()))


                // The interstitial preload takes every placement whose key starts with "full". It
                // leaves out those whose ad unit key equals that of the "splash" placement,
                // because the splash flow loads that unit itself.
                run {
                    val intersitialPreload = clock.interstitialLoader()
                    Log.d("ExamplePreloadInterstitial", "start loadRemainingInterstitial")
                    if (AdsConfigStore.instance == null) {
                        AdsConfigStore.instance = AdsConfigStore(request)
                    }
                    val configStore = AdsConfigStore.instance!!
                    if (!(configStore.isAdsEnabled())) {
                        Log.d("ExamplePreloadInterstitial", "loadRemainingInterstitial start ad config not enable")
                    } else {
                        val configData = configStore.getConfig()
                        // A missing config or missing placements map behaves like an empty one, so
                        // nothing is loaded and only the "No ad unit" line is logged.
                        val placements = configData?.placements ?: emptyMap()
                        val splashKey = placements["splash"]?.adUnitKey
                        // LinkedHashSet keeps the config's key order and drops duplicates.
                        val adUnits: MutableSet<String> = LinkedHashSet()
                        val filteredMap = placements
                            .filterKeys { it.startsWith("full") }
                            .toMap()

                        val fullKeyList = filteredMap.keys.toList()

                        // Skip interstitial placements that share the splash ad unit
                        for (key in fullKeyList) {
                            val placementConfig = placements[key]
                            // Example: full_home uses key A, full_exit uses key B, and splash uses
                            // key A, so only full_exit is loaded. When splash is absent, splashKey
                            // is null, and a full placement with a null key is skipped as well.
                            if (placementConfig?.adUnitKey != splashKey) {
                                adUnits.add(key)
                            }
                        }
                        if (adUnits.isEmpty()) {
                            Log.d("ExamplePreloadInterstitial", "loadRemainingInterstitial: No ad unit to load")
                        } else {
                            for (unit in adUnits) {
                                intersitialPreload.load(request, unit, null)
                            }
                        }
                    }
                }

                // The "full_backup" placement is marked as the backup and loaded on every run,
                // whether or not ads are enabled.
                run {
                    val intersitialPreload = clock.interstitialLoader()
                    intersitialPreload.backupPlacement = "full_backup"
                    intersitialPreload.load(request, "full_backup", null)
                }

                // Loads every placement whose key starts with "native" or "fsn". The
                // "native_backup" load at the end sits outside the enabled check, so it runs even
                // when ads are disabled.
                run {
                    val nativePreload = clock.nativeLoader
                    Log.d("TAG::", "start loadRemainingNative")
                    if (AdsConfigStore.instance == null) {
                        AdsConfigStore.instance = AdsConfigStore(request)
                    }
                    val configStore = AdsConfigStore.instance!!
                    if (!(configStore.isAdsEnabled())) {
                        Log.d("TAG::", "loadRemainingNative start ad config not enable")
                    } else {
                        val configData = configStore.getConfig()
                        val placements = configData?.placements ?: emptyMap()
                        val filteredMap = placements
                            .filterKeys { it.startsWith("native") || it.startsWith("fsn") }
                            .toMap()

                        val fullKeyList = filteredMap.keys.toList()

                        val adUnits = fullKeyList.toSet()

                        if (adUnits.isEmpty()) {
                            Log.d("TAG::", "loadRemainingNative: No ad unit to load")
                        } else {
                            for (unit in adUnits) {
                                nativePreload.load(request, unit, null)
                            }
                        }
                    }
                    nativePreload.backupPlacement = "native_backup"
                    nativePreload.load(request, "native_backup", null)
                }

                // Loads every placement whose key starts with "reward". Placements beginning with
                // "inter_reward" do not match this prefix and are handled in the next block.
                run {
                    val rewardPreload = clock.rewardLoader()
                    Log.d("TAG::", "start loadRemainingReward")
                    if (AdsConfigStore.instance == null) {
                        AdsConfigStore.instance = AdsConfigStore(request)
                    }
                    val configStore = AdsConfigStore.instance!!
                    if (!(configStore.isAdsEnabled())) {
                        Log.d("TAG::", "loadRemainingReward start ad config not enable")
                    } else {
                        val configData = configStore.getConfig()
                        val placements = configData?.placements ?: emptyMap()
                        val filteredMap = placements
                            .filterKeys { it.startsWith("reward") }
                            .toMap()
                        val fullKeyList = filteredMap.keys.toList()

                        val adUnits = fullKeyList.toSet()
                        if (adUnits.isEmpty()) {
                            Log.d("TAG::", "loadRemainingReward: No ad unit to load")
                        } else {
                            for (unit in adUnits) {
                                rewardPreload.load(request, unit, null)
                            }
                        }
                    }
                }

                // Reward-interstitial placements ("inter_reward" prefix) are checked one by one
                // before loading. Each failed check reports a reason through the unit's callback
                // and moves on to the next unit.
                run {

                    val rewardInterPreload = clock.rewardInterLoader.value
                    Log.d("TAG::", "start loadRemainingRewardInter")
                    if (AdsConfigStore.instance == null) {
                        AdsConfigStore.instance = AdsConfigStore(request)
                    }
                    val configStore = AdsConfigStore.instance!!
                    if (!(configStore.isAdsEnabled())) {
                        Log.d("TAG::", "loadRemainingReward start ad config not enable")
                    } else {
                        val configData = configStore.getConfig()
                        val placements = configData?.placements ?: emptyMap()
                        val filteredMap = placements
                            .filterKeys { it.startsWith("inter_reward") }
                            .toMap()
                        val fullKeyList = filteredMap.keys.toList()

                        val adUnits = fullKeyList.toSet()
                        if (adUnits.isEmpty()) {
                            Log.d("TAG::", "loadRemainingInterstitial: No ad unit to load")
                        } else {
                            for (unit in adUnits) {
                                // A fresh callback is created for each unit, so a failure on one
                                // unit does not affect the others.
                                val loadCallback = RewardInterLoadCallback(null)
                                if (AdsConfigStore.instance == null) {
                                    AdsConfigStore.instance = AdsConfigStore(request)
                                }
                                val placementConfig = AdsConfigStore.instance!!.getConfig()?.placements?.get(unit)
                                val enabled = placementConfig?.enabled ?: false
                                val adUnitKey = placementConfig?.adUnitKey ?: ""
                                // The placement must be enabled and must name a non-empty ad unit
                                // key. A missing placement counts as disabled with an empty key
                                // and reaches the failure at the end of the loop.
                                if (enabled && adUnitKey.isNotEmpty()) {
                                    // The loader's own config store is checked as well. The ad
                                    // unit ids come from that config's adUnits map, keyed by the
                                    // placement's ad unit key and not by the placement name.
                                    val loaderConfigStore = rewardInterPreload.configStore
                                    val loaderConfig = loaderConfigStore.getConfig()
                                    if (loaderConfig != null && loaderConfigStore.isAdsEnabled()) {
                                        val adUnitMap = loaderConfig.adUnits
                                        val unitList = if (adUnitKey.isNotEmpty() && adUnitMap != null
                                            && adUnitMap.containsKey(adUnitKey)) {
                                            adUnitMap[adUnitKey]!!
                                        } else {
                                            null
                                        }
                                        if (unitList == null) {
                                            loadCallback.onFailed("collection is empty")
                                            continue
                                        }
                                        // The list is copied before it is handed to the loader.
                                        val unitIds = ArrayList(unitList)
                                        if (unitIds.isEmpty()) {
                                            loadCallback.onFailed("unit is empty")
                                            continue
                                        }
                                        // Skips a key whose ad is already held or still loading.
                                        // This way two placements that share one ad unit key do
                                        // not start a second load once the first is recorded.
                                        if (rewardInterPreload.loadedAds.containsKey(adUnitKey)) {
                                            loadCallback.onFailed("Ads already loaded " + unit)
                                            continue
                                        }
                                        if (rewardInterPreload.loadingUnits.contains(adUnitKey)) {
                                            loadCallback.onFailed(unit + " is loading")
                                            continue
                                        }
                                        // The load is keyed by adUnitKey. RewardInterLoadListener
                                        // receives the loader, the key and the per-unit callback.
                                        rewardInterPreload.load(request, adUnitKey, unitIds,
                                            RewardInterLoadListener(rewardInterPreload, adUnitKey, loadCallback))
                                        continue
                                    }
                                    loadCallback.onFailed("Placement not Enable")
                                    continue
                                }
                                Log.d("TAG::", "load: " + unit + " Placement not Enable")
                                loadCallback.onFailed("Placement not Enable")
                            }
                        }
                    }
                }


                // Banners are preloaded only when settings.bannerPreloadEnabled is true. A missing
                // config or settings object counts as false, and the global ads switch is then
                // checked as in the other blocks.
                run {
                    val bannerPreload: BannerAdLoader = clock.bannerLoader.value

                    if (AdsConfigStore.instance == null) {
                        AdsConfigStore.instance = AdsConfigStore(request)
                    }
                    val bannerConfig = AdsConfigStore.instance!!.getConfig()
                    val enableBannerIntersitial = bannerConfig?.settings?.bannerPreloadEnabled == true

                    if (enableBannerIntersitial) {
                        Log.d("TAG::", "start loadRemainingBanner")
                        if (AdsConfigStore.instance == null) {
                            AdsConfigStore.instance = AdsConfigStore(request)
                        }
                        val configStore = AdsConfigStore.instance!!
                        if (!(configStore.isAdsEnabled())) {
                            Log.d("TAG::", "loadRemainingBanner start ad config not enable")
                        } else {
                            val configData = configStore.getConfig()
                            val placements = configData?.placements ?: emptyMap()
                            val filteredMap = placements
                                .filterKeys { it.startsWith("banner") }
                                .toMap()
                            val fullKeyList = filteredMap.keys.toList()

                            val adUnits = fullKeyList.toSet()
                            if (adUnits.isEmpty()) {
                                Log.d("TAG::", "loadRemainingBanner: No ad unit to load")
                            } else {
                                for (unit in adUnits) {
                                    // The banner loader takes the placement as its third argument,
                                    // with null in place of a container.
                                    bannerPreload.load(request, null, unit)
                                }
                            }
                        }
                    }
                }

                // "open" placements are preloaded here only when the splash itself is not an open
                // ad. When it is OPEN, only the "splash" placement is loaded, in the branch below.
                run {
                    val mode = AdsManager.splashAdType(request)
                    if (mode != AdFormat.OPEN) {
                        clock.prepareOpenAds(request)

                        val splashLoader = OpenAdLoader.getInstance(request)
                        Log.d("TAG::", "start loadDefaultOpenAds")
                        if (AdsConfigStore.instance == null) {
                            AdsConfigStore.instance = AdsConfigStore(request)
                        }
                        val configStore = AdsConfigStore.instance!!
                        if (!(configStore.isAdsEnabled())) {
                            Log.d("TAG::", "loadDefaultOpenAds start ad config not enable")
                        } else {
                            val configData = configStore.getConfig()
                            val placements = configData?.placements ?: emptyMap()
                            val filteredMap = placements
                                .filterKeys { it.startsWith("open") }
                                .toMap()
                            val fullKeyList = filteredMap.keys.toList()

                            val adUnits = fullKeyList.toSet()
                            if (adUnits.isEmpty()) {
                                Log.d("TAG::", "loadDefaultOpenAds: No ad unit to load")
                            } else {
                                for (unit in adUnits) {
                                    splashLoader.load(unit, null)
                                }
                            }
                        }
                    }
                }

                // The done callback is stored on the manager before branching, so the splash paths
                // can invoke it. The fallback branch runs it at once.
                clock.dismissCallback = SplashDoneTask(listener)
                // Continue according to the splash ad type
                when (AdsManager.splashAdType(request)) {
                    // FULL splash: when an interstitial is already ready, the continuation runs at
                    // once. Otherwise the "splash" interstitial is loaded with that continuation
                    // as its callback.
                    AdFormat.FULL -> {
                        val dismiss = ActionRunnable(13, clock, request)
                        if (clock.isInterstitialReady()) {
                            dismiss.run()
                        } else {
                            clock.interstitialLoader().load(request, "splash", dismiss)
                        }
                    }

                    // OPEN splash: the flag is set before loading, and the "splash" open ad is
                    // loaded with a callback that wraps the manager, the activity and a follow-up
                    // task.
                    AdFormat.OPEN -> {
                        clock.isOpenSplash = true
                        val a4 = SelectorRunnable(21, clock, request)
                        val callbackSplash = SplashOpenAdCallback(request, clock, a4)
                        OpenAdLoader.getInstance(request).load("splash", callbackSplash)
                    }

                    else -> {
                        // For any other splash type no splash ad is shown, and the done callback
                        // runs straight away.
                        clock.isOpenSplash = false
                        clock.dismissCallback?.run()
                    }
                }
                return
            }
            2 -> {
                // Casts the five slots in slot order and passes them unchanged to a single static
                // call. Its result is not used.
                `nk_2$a`.b(target as LevelPlayInitRequest?, data as bq?, handler as Context?, request as ta_2?,
                    listener as LevelPlayInitListener?)
                return
            }
            3 -> {
                // Passes request before handler, which matches the order the typed constructor
                // stored them in.
                PersonalizeApiClient.a(target as PersonalizeApiClient?, data as String?,
                    request as PersonalizeRequest?, handler as Handler?,
                    listener as PersonalizeApiClient.OnCompleteListener?)
                return
            }
            else -> {
                // Any caseIndex other than 0 to 3 ends here. Slots 2 to 5 are all cast to String.
                com.vungle.ads.l_2.b(target as `Sdk$SDKError`.b_2?, data as String?, handler as String?,
                    request as String?, listener as String?)
                return
            }
        }
    }
}
