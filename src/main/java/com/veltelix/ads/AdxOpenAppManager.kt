/*
 * Caches a single Ad Manager app-open ad and shows it when the ON_START handler runs, using the
 * front activity recorded by the activity lifecycle callbacks. loadAd takes one unit id and has no
 * fallback. Its own load callback stores the ad and loadTime, which shouldLoadAd then checks
 * before the ad is reused. A failed load clears adUnitId, so later onStart calls stop reloading
 * until loadAd is called again.
 */
package com.veltelix.ads

import adcallbacks.AdxFullScreenCallback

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
import adcore.RemoteConfigSource

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

import adsdata.AdsRepository

class AdxOpenAppManager(val application: Application) :
    Application.ActivityLifecycleCallbacks, LifecycleObserver {
    var appOpenAd: AppOpenAd? = null
    var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    var loadTime: Long = 0
    var currentActivity: Activity? = null
    var adUnitId: String? = null

    companion object {
        @JvmField
        var instance: AdxOpenAppManager? = null
        @JvmField
        var isAdShowing = false
    }

    init {
        this.application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * A null id fails at once; otherwise the id is recorded before anything else, so onStart can
     * retry it even if this call returns early with the cached ad.
     */
    fun loadAd(unitId: String?, callback: AdCallback<AppOpenAd>?) {
        if (unitId == null) {
            callback?.onFailure(NullPointerException("Unit id is null or empty"))
            return
        }
        adUnitId = unitId
        if (shouldLoadAd()) {
            appOpenAd?.let {
                callback?.onSuccess(it)
            }
            return
        }
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                // loadTime starts the reuse window: shouldLoadAd accepts the ad while f1_2.c()
                // minus this value stays below 14,400,000.
                loadTime = f1_2.c()
                callback?.onSuccess(ad)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Clearing the id means the else branch of onStart has nothing to reload after a
                // failure.
                adUnitId = null
                callback?.onFailure(NullPointerException("Load ad error ${loadAdError.message}"))
            }
        }
        val request: AdManagerAdRequest = AdManagerAdRequest.Builder().build()
        AppOpenAd.load(application, unitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!)

    }

    /**
     * Same gate as in the AdMob manager, but without a loading flag, so a load already in flight
     * does not block reuse or a second load.
     */
    fun shouldLoadAd(): Boolean {
        var remoted = false
        try {
            val remoteConfig = RemoteConfigSource.getInstance(application)
            remoted = remoteConfig.currentConfig.disableAllAds
            if (!remoted) {
                remoted = remoteConfig.config.enableOpenInterval
            }
        } catch (e: Exception) {
            e.printStackTrace()
            remoted = false
        }

        val repository = AdsRepository.getInstance(application)
        val openAdsEnabled = repository.isOpenAdsEnabled()

        val dateDifference = (f1_2.c() - loadTime)
        val numMilliSecondsPerHour: Long = 3600000
        return appOpenAd != null && openAdsEnabled && dateDifference < numMilliSecondsPerHour * 4 && !remoted    }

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

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Unlike the AdMob manager, this path never sets isAdShowing itself, and it waits 300 ms
        // before showing.
        if (!AdxOpenAppManager.isAdShowing && shouldLoadAd()) {
            val fullScreenCallback =
                AdxFullScreenCallback(this@AdxOpenAppManager)

            appOpenAd?.fullScreenContentCallback = fullScreenCallback
            Handler(Looper.getMainLooper())
                .postDelayed({
                    // The activity may have gone meanwhile: there is then nothing to show on.
                    appOpenAd?.show(currentActivity ?: return@postDelayed)
                }, 300)
        } else {
            // Passing a null callback means the reload's result only shows up in appOpenAd and
            // loadTime, or in adUnitId being cleared after a failure.
            adUnitId?.let { loadAd(it, null) }
        }
    }

}
