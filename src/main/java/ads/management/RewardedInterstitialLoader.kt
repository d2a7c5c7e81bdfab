/*
 * Loads a rewarded interstitial for a key from a list of config entries. After each failure it
 * moves to the next enabled entry, until one loads or none is left. It shares the AdConfigHolder
 * singleton and exposes a cache of loaded units and a set of keys being loaded, which
 * CachingAdListener updates.
 */
package ads.management

import android.app.Activity
import android.content.Context
import android.util.Log
import app.ads.AdListener
import app.ads.AdUnit
import app.ads.RewardedInterstitialLoadCallback
import app.config.AdConfigHolder
import app.config.ConfigEntry
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import settings.AdSettings

class RewardedInterstitialLoader(context: Context) {

    val manager: AdConfigHolder

    /**
     * The context is used only when no holder exists yet; later loaders reuse the existing
     * instance.
     */
    init {
        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = AdConfigHolder(context)
        }
        manager = AdConfigHolder.instance!!
    }
    val loadedAds = HashMap<String, AdUnit>()
    val loadingKeys = LinkedHashSet<String>()

    fun loadAd(
        activity: Activity,
        key: String, entries: MutableList<ConfigEntry>?, callback: AdListener?,
    ) {
        val adConfig = entries?.firstOrNull { it.enabled }
        // Only entries whose network maps to ADMOB produce a unit. In test mode the configured
        // unit is replaced by a fixed test ID.
        val adUnit = if (adConfig == null) {
            null
        } else if (AdNetwork.fromKey(adConfig.network) == AdNetwork.ADMOB) {
            if (AdSettings.getInstance().testMode) AdUnit("ca-app-pub-3940256099942544/5354046379")
            else AdUnit(
                adConfig.unit
            )
        } else null
        if (adConfig == null || adUnit == null) {
            callback?.onAdFailedToLoad("Ad was not configured")
            return
        }
        // The set ignores duplicates, so repeated loads for one key keep a single entry.
        if (!loadingKeys.contains(key)) {
            this.loadingKeys.add(key)
            Log.d("TAG::", "loadAdsByUnitKey: add $key to loading queue")
        }
        // On failure, drop this entry and retry with the next enabled one
        val innerCb = object : AdListener {
            override fun onAdLoaded(adUnit: AdUnit) {
                callback?.onAdLoaded(adUnit)
            }

            override fun onAdFailedToLoad(error: String) {
                entries?.remove(adConfig)
                loadAd(activity, key, entries, callback)
            }
        }
        // A blocked unit skips the network request and goes through innerCb's failure path. Its
        // entry is removed and the next enabled one is tried.
        val isBlocked = AdManager.instance?.isBlocked(adUnit.adUnitId) == true
        val keyBlocked = adUnit.adUnitId
        if (isBlocked) {
            Log.d("TAG::", "AdmobRewardInterstitialAds ad blocked: $keyBlocked")
            innerCb.onAdFailedToLoad("Unit $keyBlocked has blocked")
        } else {
            Log.d("TAG::", "AdmobRewardInterstitialAds load: $keyBlocked")
            RewardedInterstitialAd.load(
                activity,
                keyBlocked,
                AdRequest.Builder().build(),
                RewardedInterstitialLoadCallback(adUnit, innerCb, activity)
            )
        }
    }
}
