/*
 * Fills a banner container for a placement, either with a preloaded native ad standing in as a
 * backup or with a banner built from the first enabled unit entry. The backup path runs only when
 * the unit list is empty and NativeBackupResolver names a backup key; it takes the ad out of
 * NativeLoader's preloadedAds and starts a new preload. Otherwise only AdMob entries give a banner
 * view, and the load result reaches the caller through BannerLoadCallback. Each path that ends
 * with nothing to show hides the container and calls onBannerFailed.
 */
package ads.management

import app.ads.AdNetwork
import adconfig.AdConfigHolder
import adconfig.ConfigEntry
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.ads.AdmobBannerAdvertisement
import base.BannerCallback
import contracts.NativeAdProvider
import com.veltelix.ads.NativeAdView

class BannerLoader(
    nativeManagement: NativeLoader,
    private val preloadBannerManagement: BannerPreloader
) {
    private val backupResolver = NativeBackupResolver(nativeManagement)

    fun loadAndShow(
        activity: Activity,
        posKey: String,
        unitKey: String,
        list: MutableList<ConfigEntry>,
        container: ViewGroup,
        callback: BannerCallback?
    ) {
        // An empty list with no backup key falls through to the else branch, where no enabled
        // entry is found and the container hides.
        if (list.isEmpty() && null != NativeBackupResolver.resolveBackupKey(
                activity,
                posKey
            )
        ) {
            Log.d("TAG::", "start show backup native ")

            val backupKey =
                NativeBackupResolver.resolveBackupKey(activity, posKey)
            val nativeManagement = backupResolver.nativeManagement
            var nativeAdProvider: NativeAdProvider? = null
            if (backupKey != null && nativeManagement.canShow(backupKey)) {
                val context = nativeManagement.context
                if (AdConfigHolder.instance == null) {
                    // A holder created here has no config yet, so the placement is null and no
                    // native ad is taken.
                    AdConfigHolder.instance = AdConfigHolder(context)
                }
                val placement =
                    AdConfigHolder.instance!!.getConfig()?.placements?.get(backupKey)
                val enabled = placement?.enabled ?: false
                val unitId = placement?.unitId ?: ""
                if (enabled) {
                    // Take the preloaded ad out of the pool, then start loading the next one
                    nativeAdProvider = if (nativeManagement.preloadedAds.containsKey(unitId)) {
                        nativeManagement.preloadedAds.remove(unitId)
                    } else null
                    // The preload starts even when the pool held nothing for this unit, so a later
                    // call may find an ad.
                    nativeManagement.preload(activity, backupKey, null)
                }
            }

            if (nativeAdProvider == null) {
                container.visibility = View.GONE
                callback?.onBannerFailed()
                Log.d("TAG::", " show backup native No ads available")
            } else {
                val adView = NativeAdView(activity)
                if (AdConfigHolder.instance == null) {
                    AdConfigHolder.instance = AdConfigHolder(activity)
                }
                val config =
                    AdConfigHolder.instance!!.getConfig()?.placements?.get(backupKey)
                container.visibility = View.VISIBLE
                container.removeAllViews()
                container.addView(adView)
                // The view is set up from the backup placement before the provider is bound to it;
                // onBannerLoaded gets null because the view shown is the native one.
                adView.showAd(config, null)
                nativeAdProvider.bindTo(adView)
                callback?.onBannerLoaded(null)
                Log.d("TAG::", " show backup native success")
            }

            return
        } else {
            val entry = list.firstOrNull { it.enabled }
            if (entry == null) {
                container.visibility = View.GONE
                callback?.onBannerFailed()
                return
            }

            val adCallback = BannerLoadCallback(
                callback,
                activity,
                list,
                entry,
                this,
                posKey,
                unitKey,
                container,
            )

            // Only AdMob entries are built here, so a first enabled entry of another network hides
            // the container in this call.
            val ad = if (AdNetwork.fromName(entry.network) == AdNetwork.ADMOB) {
                AdmobBannerAdvertisement.BannerFactory.fromConfig(entry)
            } else null

            if (ad == null) {
                container.visibility = View.GONE
                callback?.onBannerFailed()
                return
            }

            val position = entry.position
            // The position reaches createAdView only for a collapsible entry placed top or bottom;
            // any other entry gets a plain banner.
            val adView = if ((position == "top" || position == "bottom") && entry.collapsible) {
                ad.createAdView(activity, adCallback, position)
            } else {
                ad.createAdView(activity, adCallback, null)
            }
            if (adView != null) {
                container.addView(adView)
            }
        }
    }
}
