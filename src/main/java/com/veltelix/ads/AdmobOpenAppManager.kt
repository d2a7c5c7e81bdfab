/*
 * Keeps one AdMob app-open ad cached and shows it when the ON_START handler runs. The activity
 * lifecycle callbacks only track which activity is in front in currentActivity, so the delayed
 * show has something to attach to. loadAdForPlacement looks up the placement's enabled AdMob unit
 * ids in AdsRepository, and tryLoadAd works through them in order, moving on to the next id after
 * a failure. shouldLoadAd decides whether the cached appOpenAd may be reused. onStart either shows
 * that ad or reloads it from the stored placement key.
 */
package com.veltelix.ads

import adcallbacks.AdmobFullScreenCallback
import adcallbacks.AdmobLoadCallback
import adcallbacks.EmptyAdCallback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.f1_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import adcore.AdCallback
import adcore.AdConfig
import adcore.RemoteConfigSource

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

import adsdata.AdsRepository

class AdmobOpenAppManager(val application: Application) :
    Application.ActivityLifecycleCallbacks, LifecycleObserver {
    var appOpenAd: AppOpenAd? = null
    var loadCallback: AdmobLoadCallback? = null
    var loadTime: Long = 0
    /**
     * Holds the placement key given to loadAdForPlacement, which is a key into config.placements
     * and not a network unit id; onStart passes it back to reload.
     */
    var adUnitId: String? = null
    var isLoading: Boolean = false

    companion object {
        @JvmField
        var instance: AdmobOpenAppManager? = null
        @JvmField
        var isAdShowing = false
    }

    var currentActivity: Activity? = null

    init {
        // Registering here means only activities started or resumed after construction ever reach
        // currentActivity.
        this.application.registerActivityLifecycleCallbacks(this)
    }

    fun loadAdForPlacement(adUnitId: String) {
        this.adUnitId = adUnitId

        val repository = AdsRepository.getInstance(application)
        var unitIds: List<String> = emptyList()
        
        val config = repository.getAdConfig()
        if (config != null && repository.isOpenAdsEnabled()) {
            val placement = config.placements?.get(adUnitId)
            if (placement != null) {
                // Example: entries [admob enabled X, other network Y, admob disabled Z] become
                // [X]; in debug builds each kept entry is replaced by the same fixed string.
                unitIds = placement
                    .filter { it.network == "admob" && it.enabled }
                    .map { item -> 
                        if (AdConfig.isDebug()) "ca-app-pub-3940256099942544/3419835294" else item.unitId 
                    }
            }
        }

        // A null config, disabled open ads, an unknown key or no AdMob entries all end here
        // silently, with no load and no callback.
        if (unitIds.isEmpty()) {
            return
        }

        tryLoadAd(unitIds, EmptyAdCallback())
    }

    // Recursive fallback
    fun tryLoadAd(
        unitIds: List<String>,
        callback: AdCallback<AppOpenAd>?
    ) {
        if (unitIds.isEmpty()) {
            callback?.onFailure(NullPointerException("No ads found"))
            return
        }
        val nextUnitId = unitIds.firstOrNull()
        // A blank id at the front ends the whole chain with a failure instead of skipping to the
        // next id.
        if (nextUnitId.isNullOrBlank()) {
            callback?.onFailure(NullPointerException("No ads found"))
            return
        }
        val fallbackCallback = object : AdCallback<AppOpenAd> {
            override fun onSuccess(ad: AppOpenAd) {
                callback?.onSuccess(ad)
            }

            override fun onFailure(e: NullPointerException) {
                // Try next unitId
                val remainingUnitIds = unitIds.toMutableList().apply { remove(nextUnitId) }
                tryLoadAd(remainingUnitIds, callback)
            }
        }
        if (nextUnitId == null) {
            fallbackCallback.onFailure(NullPointerException("Unit id is null or empty"))
            return
        }
        // A still-valid cached ad is handed straight to the callback and no request is made.
        if (shouldLoadAd()) {
            appOpenAd?.let {
                fallbackCallback.onSuccess(it)
                return
            }
        } else {
            loadCallback = AdmobLoadCallback(this, fallbackCallback)
            val request: AdRequest = AdRequest.Builder().build()
            AppOpenAd.load(
                application, nextUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!
            )
        }
    }

    /**
     * Returns true only when an ad is cached, open ads are enabled, no load is in progress,
     * neither remote flag is set, and f1_2.c() minus loadTime is below 14,400,000 (4 × 3,600,000);
     * a remote-config exception counts as both flags off.
     */
    fun shouldLoadAd(): Boolean {
        var remoted = false
        try {
            val remoteConfig = RemoteConfigSource.getInstance(application)
            remoted = remoteConfig.currentConfig.disableAllAds
            if (!remoted) {
                remoted = remoteConfig.config.enableOpenInterval
            }
            RemoteConfigSource.getInstance(application).adSettings
        } catch (e: Exception) {
            e.printStackTrace()
            remoted = false
        }

        val repository = AdsRepository.getInstance(application)
        val openAdsEnabled = repository.isOpenAdsEnabled()

        val dateDifference = (f1_2.c() - loadTime)
        val numMilliSecondsPerHour: Long = 3600000
        return appOpenAd != null && openAdsEnabled && dateDifference < numMilliSecondsPerHour * 4 && !remoted && !isLoading
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Another activity may still be in front.
        if (currentActivity === activity) currentActivity = null
    }

    /**
     * The show is posted 100 ms later on the main looper, and isAdShowing becomes true only if
     * show was actually called; otherwise the stored placement is reloaded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (!isAdShowing && shouldLoadAd()) {
            val fullScreenCallback =
                AdmobFullScreenCallback(this@AdmobOpenAppManager)

            appOpenAd?.fullScreenContentCallback = fullScreenCallback
            Handler(Looper.getMainLooper())
                .postDelayed({
                    // The activity may have gone meanwhile: there is then nothing to show on.
                    appOpenAd?.show(currentActivity ?: return@postDelayed)

                    isAdShowing = true

                }, 100)
        } else {
            adUnitId?.let { loadAdForPlacement(it) }
        }
    }

}
