/*
 * Builds and loads AdMob banner views for a single unit id. The factory turns a config entry's
 * size key into a fixed AdSize, or leaves the size null so that createAdView works out an anchored
 * adaptive size from the screen width. createAdView first checks the unit against the AdManager
 * block list. It then sets up the AdView, attaches a BannerAdListener that reports results to the
 * callback, adds collapsible network extras when asked, and starts the load. The view is returned
 * right away and is filled in asynchronously.
 */
package app.ads

import android.content.Context
import android.os.Bundle
import android.util.Log
import base.BannerCallback
import settings.AdSettings
import adconfig.ConfigEntry
import app.manager.AdManager
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class AdmobBannerAdvertisement(val adSize: AdSize?, val unitId: String?) {

    fun createAdView(
        context: Context,
        callback: BannerCallback?,
        collapsible: String?
    ): AdView? {
        // A null unit id returns null without calling the callback, unlike the blocked case below.
        val id = unitId ?: return null
        
        // Check Block
        val isBlocked = AdManager.getInstance()?.isBlocked(id) == true
        // If there is no AdManager instance, the comparison with true is false, so the unit counts
        // as not blocked.
        if (isBlocked) {
            callback?.onFailed()
            Log.d("TAG::", "AdmobBannerAdvertisement $id has blocked")
            return null
        }
        Log.d("TAG::", "AdmobBannerAdvertisement createByContext: $id")
        
        val adView = AdView(context)
        
        // Use an adaptive size if none was given
        val size = adSize ?: run {
            val display = context.resources.displayMetrics
            val widthPixels = display.widthPixels
            // Converts the screen width from pixels to dp and truncates it, for example 1080 px at
            // density 2.75 gives 392.
            val adWidth = (widthPixels / display.density).toInt()
            // If the adaptive size call returns null, the standard BANNER size is used.
            com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth) 
                ?: com.google.android.gms.ads.AdSize.BANNER
        }

        adView.setAdSize(size)
        adView.setAdUnitId(id)
        // The listener keeps a reference to adView so it can hand the same view to the callback
        // once it has loaded.
        adView.setAdListener(BannerAdListener(context, callback, id, adView))
        
        // Network extras for a collapsible banner
        val extras = collapsible?.let { Bundle().apply { putString("collapsible", it) } }
        val adRequestBuilder = AdRequestBuilder()
        // Extras are added only when collapsible is non-null, and its value is passed as is under
        // the "collapsible" key.
        if (extras != null) {
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        
        // Loading is asynchronous, so the view is returned before any load or failure callback
        // runs.
        adView.loadAd(adRequestBuilder.build())
        
        return adView
    }

    object BannerFactory {
        fun fromConfig(config: ConfigEntry): AdmobBannerAdvertisement {
            val adSizeKey = config.adSize
            val unitId = config.unitId
            
            // Any non-empty key gets a fixed size: "banner" maps to BANNER, and an unknown key
            // such as "xyz" falls to FULL_BANNER.
            if (!adSizeKey.isNullOrEmpty()) {
                val size = when (adSizeKey) {
                    "leaderboard" -> AdSize.LEADERBOARD
                    "banner" -> AdSize.BANNER
                    "medium_banner" -> AdSize.MEDIUM_RECTANGLE
                    "large_banner" -> AdSize.LARGE_BANNER
                    else -> AdSize.FULL_BANNER
                }
                return AdmobBannerAdvertisement(size, unitId)
            }
            
            val adSettings = AdSettings.getInstance()
            // Test mode swaps in a fixed unit id, but only on this adaptive-size path.
            val defaultId = if (adSettings.isTestMode) {
                "ca-app-pub-3940256099942544/6300978111"
            } else {
                unitId
            }
            
            // When no adSize is specified, use null to trigger dynamic size calculation
            return AdmobBannerAdvertisement(null, defaultId)
        }
    }
}
