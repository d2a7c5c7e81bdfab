/*
 * Loads rewarded ads for named placements. loadAd checks the placement and ad configuration and
 * refuses keys that are already loaded or loading, then calls loadAdByUnit. That method tries the
 * first enabled unit, and ChainedAdCallback removes each unit that fails and tries again with the
 * rest. The wrapper callback made in loadAd gets only the final result: it clears the key from
 * loadingKeys and stores a loaded ad in loadedAds. RunnableLoadCallback runs the caller's Runnable
 * on both success and failure. BaseAdCallback turns show-time events into a single result or
 * failure.
 */
package ads.management

import app.manager.AdManager
import app.ads.AdNetwork
import ads.callbacks.AdCallbackListener
import ads.callbacks.AdLoadCallback
import ads.callbacks.FullScreenEventListener
import adconfig.AdConfig
import adconfig.AdConfigHolder
import adconfig.ConfigEntry
import android.app.Activity
import android.content.Context
import android.util.Log
import app.ads.AdRequestBuilder
import app.ads.RewardedAdvertisement
import app.ads.RewardedLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import settings.AdSettings
import reward.RewardResult

class RewardedLoader(context: Context) {

    /**
     * Bound once at construction to the shared holder; loadAd reads it for the global switch and
     * the unit lists.
     */
    val configHolder: AdConfigHolder
    /**
     * Maps an ad key to its loaded ad. No method here removes an entry, so a later loadAd for that
     * key fails with "Ads already loaded".
     */
    val loadedAds = HashMap<String, Any>()
    /**
     * Holds the keys whose unit chain is still running. loadAdByUnit adds a key, and the wrapper
     * callback in loadAd removes it.
     */
    val loadingKeys = LinkedHashSet<String>()

    /**
     * Creates the shared holder if it is missing, so configHolder is never null.
     */
    init {
        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = AdConfigHolder(context)
        }
        configHolder = AdConfigHolder.instance!!
    }

    /**
     * Each check below stops at the first failure and reports it through adLoadCallback, which
     * runs the callback just as a successful load does.
     */
    fun loadAd(activity: Activity, placementKey: String, callback: Runnable?) {
        val adLoadCallback = RunnableLoadCallback(callback)
        Log.d("TAG::", "reward load: $placementKey")

        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = AdConfigHolder(activity)
        }
        val holder = AdConfigHolder.instance!!

        val config: AdConfig? = holder.config()

        val placements = config?.placements

        val placementData = placements?.get(placementKey)
        // A placement that is missing counts as disabled.
        val isEnabled = placementData?.enabled ?: false

        val adKey = placementData?.key.orEmpty()

        if (!isEnabled || adKey.isEmpty()) {
            Log.d("TAG::", "load: $placementKey Placement not Enable")
            adLoadCallback.onAdFailedToLoad("Placement not Enable")
            return
        }

        val ads = configHolder.config()

        // Placement checks come first, so a disabled placement is reported as such even when all
        // ads are off.
        if (ads == null || !configHolder.isEnabled) {
            adLoadCallback.onAdFailedToLoad("load ad error, Ads does not config")
            return
        }

        val units: List<ConfigEntry>? = if (adKey.isNotEmpty()) {
            val unitMap = ads.units
            if (unitMap != null && unitMap.containsKey(adKey)) unitMap[adKey]!! else null
        } else {
            null
        }

        if (units == null) {
            adLoadCallback.onAdFailedToLoad("load ad error, Ads collection was not found")
            return
        }

        // The unit list is copied, so when ChainedAdCallback removes units it changes this copy
        // and not the configured list.
        val unitList: MutableList<ConfigEntry> = ArrayList(units)
        if (unitList.isEmpty()) {
            adLoadCallback.onAdFailedToLoad("load ad error, Ads units is empty")
            return
        }

        if (loadedAds.containsKey(adKey)) {
            adLoadCallback.onAdFailedToLoad("load add error, Ads already loaded")
            return
        }

        if (loadingKeys.contains(adKey)) {
            Log.d("TAG::", "load: $placementKey" + " has unit " + adKey + " - Reject loading already in progress ")
            adLoadCallback.onAdFailedToLoad("load add error, loading already in progress")
            return
        }

        // Only the end of the unit chain reaches this callback, so the loading mark lasts through
        // every retry.
        loadAdByUnit(activity, adKey, unitList, object : AdLoadCallback {
            override fun onAdLoaded(ad: RewardedAdvertisement?) {
                loadingKeys.remove(adKey)
                loadedAds[adKey] = ad!!
                adLoadCallback.onAdLoaded(ad)
            }

            override fun onAdFailedToLoad(errorMessage: String?) {
                loadingKeys.remove(adKey)
                adLoadCallback.onAdFailedToLoad(errorMessage)
            }
        })
    }


    /** Loads the placement's rewarded ad and tells whether one is now held. */
    fun load(activity: Activity, placementKey: String, onLoaded: (Boolean) -> Unit) =
        loadAd(activity, placementKey) { onLoaded(loadedAds.isNotEmpty()) }

    /**
     * Example: with units [A disabled, B, C], B is tried first. If B fails it is removed and C is
     * picked. If C also fails, only A is left, no unit is enabled, and "Ad was not configured"
     * reaches the caller.
     */
    fun loadAdByUnit(
        activity: Activity,
        unitKeyForState: String,
        unitList: MutableList<ConfigEntry>,
        callback: AdLoadCallback?
    ) {
        val selectedUnit = unitList.firstOrNull { it.enabled }

        if (selectedUnit == null) {
            callback?.onAdFailedToLoad("Ad was not configured")
            return
        }

        // Only AdMob units give an ad. If the first enabled unit is on another network, the load
        // fails at once and later units are not tried.
        val network = AdNetwork.parser.parse(selectedUnit.network)

        val advertisement: RewardedAdvertisement? = when (network) {
            AdNetwork.ADMOB -> {
                // test ads use the sample rewarded unit instead of the configured one
                val isTest = AdSettings.getInstance().useTestAds
                val adUnitId = if (isTest) "ca-app-pub-3940256099942544/5224354917" else selectedUnit.unit
                RewardedAdvertisement(adUnitId)
            }

            else -> null
        }

        if (advertisement == null) {
            callback?.onAdFailedToLoad("Ad was not configured")
            return
        }

        // A retry keeps the mark that the first attempt set for this key.
        if (!loadingKeys.contains(unitKeyForState)) {
            loadingKeys.add(unitKeyForState)
            Log.d("TAG::", "loadAdsByUnitKey: add $unitKeyForState to loading queue")
        }

        // The callback is set before the block check and the request, so those failures also move
        // on to the next unit.
        advertisement.callback = ChainedAdCallback(
            callback, unitList, selectedUnit,
            this@RewardedLoader, activity, unitKeyForState
        )

        val manager = AdManager.instance
        val unitId = advertisement.adUnitId

        // A missing id is checked against an empty string.
        if (manager != null && manager.isBlocked(unitId ?: "")) {
            Log.d("TAG::", "AdmobRewardAdvertisement ad blocked: $unitId")
            advertisement.callback?.onAdFailedToLoad("Unit $unitId has blocked")
            return
        }

        Log.d("TAG::", "AdmobRewardAdvertisement load: $unitId")

        if (unitId != null) {
            RewardedAd.load(
                activity,
                unitId,
                AdRequestBuilder().build(),
                RewardedLoadCallback(advertisement, activity)
            )
        } else {
            // A unit with no id fails through the chain, as a blocked one does.
            advertisement.callback?.onAdFailedToLoad("Unit has no id")
        }
    }

    /**
     * onSuccess must come before onComplete to be reported as a result. If onComplete arrives
     * without a stored reward, onFailure gets an empty message. onError goes straight to
     * onFailure.
     */
    abstract class BaseAdCallback : FullScreenEventListener, AdCallbackListener {
        var reward: RewardResult? = null

        final override fun onSuccess(result: RewardResult) {
            this.reward = result
        }

        /**
         * Not final, unlike the other overrides, so subclasses can react to a dismissal.
         */
        override fun onDismiss() {}

        final override fun onError(message: String) {
            onFailure(message)
        }

        final override fun onComplete() {
            val result = reward
            if (result != null) onResult(result) else onFailure("")
        }

        abstract fun onResult(result: RewardResult)

        abstract fun onFailure(message: String)
    }


    class ChainedAdCallback(
        private val next: AdLoadCallback?,
        private val unitList: MutableList<ConfigEntry>,
        private val selectedUnit: ConfigEntry,
        private val requester: RewardedLoader,
        private val activity: Activity,
        private val unitKeyForState: String
    ) : AdLoadCallback {
        override fun onAdFailedToLoad(errorMessage: String?) {
            // The shared list shrinks with each failure, so the next firstOrNull picks a different
            // unit and the chain ends once no enabled unit is left.
            unitList.remove(selectedUnit)
            requester.loadAdByUnit(activity, unitKeyForState, unitList, next)
        }


        override fun onAdLoaded(ad: RewardedAdvertisement?) {
            next!!.onAdLoaded(ad)
        }
    }

    /**
     * Runs the caller's Runnable whatever the outcome. The load wrapper then checks
     * loadedAds.isNotEmpty(), which is true if an ad is held under any key, not only the one just
     * requested.
     */
    class RunnableLoadCallback(private val callback: Runnable?) : AdLoadCallback {
        override fun onAdLoaded(ad: RewardedAdvertisement?) {
            callback?.run()
            Log.d("TAG::", "reward ads onAdLoaded: ")
        }

        override fun onAdFailedToLoad(errorMessage: String?) {
            callback?.run()
            Log.d("TAG::", "reward ads onAdFailedToLoad : $errorMessage")
        }
    }
}
