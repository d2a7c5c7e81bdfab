/*
 * An AdMob listener for an AdmobNativeAdvertisement. On load it attaches a paid listener, then
 * matches the response's ad source id against the AdNetwork list and stores the match in
 * owner.network. Clicks and impressions both raise per-unit counters in PercentCalculator and
 * recompute the CTR. An impression also notifies AdController and logs an analytics event. A click
 * schedules hideAdViews two seconds later and shows an interstitial when the activity's mode is
 * INTERSTITIAL. Both paths create the shared AdController on demand from this listener's context.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import ads.management.NativeLoadListener
import analytics.AnalyticsLogger
import app.config.AdMode
import ads.management.AdController
import app.manager.AdManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import calc.PercentCalculator

internal class NativeAdListener(
    private val activity: Activity?,
    private val owner: AdmobNativeAdvertisement,
    private val context: Context,
    private val callback: NativeLoadListener?
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        
        // Follow-up for the clicked ad, posted on the main looper after 2 seconds
        try {
            // Posting to the main looper runs hideAdViews on the UI thread, and any exception is
            // printed so the click is still counted.
            Handler(context.mainLooper).postDelayed(
                { owner.adView?.hideAdViews() },
                2000
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        val calculator = PercentCalculator.get()
        
        // Get or create counter data for this unit
        val ctr = calculator.getOrCreateCounter(owner.unit)
        
        // The click is counted before the CTR is recomputed, so the new click is included; the
        // returned CTR is not used here.
        ctr.clickCount = ctr.clickCount + 1
        calculator.calculateCtr(owner.unit)
        

        val activity = this.activity
        if (activity != null) {
            // The shared controller is created on the first click or impression that finds none.
            if (AdController.getInstance() == null) {
                AdController.setInstance(AdController(context))
            }
            val controller: AdController = AdController.getInstance()!!

            val mode = AdController.getMode(activity)
            // An interstitial is shown only in INTERSTITIAL mode and only when an activity was
            // supplied.
            if (mode == AdMode.INTERSTITIAL) {
                controller.showInterstitial(activity)
            }
        }
    }

    /**
     * A failed load notifies the callback and, if there is an AdManager instance, reports the unit
     * and error to it.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        callback?.onFailed()
        AdManager.getInstance()
            ?.onLoadFailed(owner.unit, error)
        Log.d(
            "TAG::",
            "AdmobNativeAdvertisement fail: ${owner.unit} - ${error.code} - ${error.message} "
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        
        val activity = this.activity
        if (activity != null) {
            if (AdController.getInstance() == null) {
                AdController.setInstance(AdController(context))
            }
            val controller: AdController = AdController.getInstance()!!
            // Only when an activity was supplied does the controller get notified of the
            // impression.
            controller.onImpression(activity)
        }
        
        val calculator = PercentCalculator.get()
        
        // Get or create counter data for this unit
        val counter = calculator.getOrCreateCounter(owner.unit)
        
        // Goes from, for example, 4 to 5 before the CTR is recomputed below.
        counter.impressionCount = counter.impressionCount + 1
        

        val message = "Impression incremented for unit: ${owner.unit}. Total impressions: ${counter.impressionCount}"
        Log.d(
            "TAG::",
            message
        )
        
        
        // Unlike the click path, this path logs the recomputed CTR.
        val ctr = calculator.calculateCtr(owner.unit)
        Log.d(
            "TAG::",
            "calculated for unit ${owner.unit} ctr : $ctr"
        )
        
        val name = "ad_impression_native"
        AnalyticsLogger.logEvent(context, name)
        Log.d("TAG::", "AdImpression logAdImpression: $name")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        
        val ad = owner.nativeAd
        if (ad != null) {
            // The paid listener is attached only when the owner already holds a native ad.
            ad.setOnPaidEventListener(NativePaidListener(ad, owner, context))
        }
        
        val networkList = AdNetwork.getNetworks()
        val responseInfo = owner.nativeAd?.responseInfo
        val adapterResponseInfo = responseInfo?.loadedAdapterResponseInfo
        // Falls back to an empty string when the response info, the loaded adapter info or the
        // source id is missing.
        val adSourceId = adapterResponseInfo?.adSourceId
            ?: ""

        // Find the network matching the response
        val detectedNetwork = networkList.find { network ->
            network.id == adSourceId || network.altId == adSourceId
        }

        // Update the ad's network property
        owner.network = detectedNetwork
        Log.d("TAG::", "AdmobNativeAdvertisement loaded: ${owner.unit}")
    }
}
