/*
 * Loads native ads per placement and keeps at most one ready ad per unit id in nativeAds, then
 * binds cached ads into NativeAdView slots inside a fragment. loadNative resolves a placement key
 * through the shared AdConfigHolder to a unit id and that unit's ordered list of network entries.
 * It rejects a unit already in loadingUnits and passes the list to loadNativeInternal, which tries
 * enabled entries in order, dropping each failed one and retrying, optionally after a delay. A
 * success stores the provider under the unit id and clears the loading mark. showNativeInternal
 * consumes the cached ad or falls back to the backup placement's ad, always requests a
 * replacement, and can schedule a repeating re-show through scheduleAutoRelease.
 */
package ads.management

import app.ads.AdNetwork
import adconfig.AdConfigHolder
import adconfig.AdPlacement
import adconfig.ConfigEntry
import contracts.NativeAdProvider
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ads.AdmobNativeAdvertisement
import app.ads.nativead.NativeAppAd
import com.veltelix.ads.NativeAdView
import com.veltelix.ads.ads.interf.AutoReleaseHandlerObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import settings.AdSettings
import androidx.appcompat.app.AppCompatActivity
import kotlin.random.Random

class NativeLoader(val context: Context) {
    /**
     * Keyed by unit id, not by placement key, so placements that share a unit share one cached ad;
     * an entry is removed as soon as it is bound, so each ad is shown once.
     */
    val nativeAds: HashMap<String, NativeAdProvider> = HashMap()
    /**
     * Unit ids with a load in flight; loadNative rejects them, and the wrapping callback in
     * loadNative clears them on success or on final failure.
     */
    val loadingUnits = mutableSetOf<String>()
    /**
     * Used as a placement key in every lookup; when empty, showNativeInternal never binds a backup
     * ad.
     */
    var backupUnit = ""

    /**
     * Taken once at construction; holderFor creates the shared holder if none exists yet.
     */
    val configHolder: AdConfigHolder = holderFor(context)

    fun isNativeLoaded(placementKey: String): Boolean {
        // The placement key is translated to its unit id because the cache is keyed by unit id.
        val adsUnit = holderFor(context).config?.placements?.get(placementKey)?.unitId ?: ""
        Log.d("TAG::", "getNative: $nativeAds ")
        return nativeAds.containsKey(adsUnit)
    }

    fun loadNative(context: Context, placementKey: String, callback: AdLoadCallback<NativeAdProvider>?) {

        Log.d("TAG::", "loadNative: $placementKey")
        val config = configHolder.config
        // Each gate below reports through the callback and returns before loadingUnits is touched,
        // so a rejected request leaves no loading mark.
        if (config == null || !configHolder.isAdsEnabled()) {
            callback?.onFailed(NullPointerException("Load native on ad disabled"))
            LoaderLog.logDebug("loadNative: ", placementKey, " Load native on ad disabled", "TAG::")
            return
        }
        val placement = holderFor(context).config?.placements?.get(placementKey)
        val placementEnable = placement?.enabled ?: false
        val adUnitId = placement?.unitId ?: ""
        if (!placementEnable) {
            callback?.onFailed(NullPointerException("Load native on no ad config"))
            LoaderLog.logDebug("loadNative: ", placementKey, " Load native on no ad config", "TAG::")
            return
        }

        val entriesByUnit = config.units
        // The unit id selects the ordered fallback list of network entries from the config's units
        // map.
        val sequence = if (adUnitId.isNotEmpty() && entriesByUnit != null && entriesByUnit.containsKey(adUnitId)) entriesByUnit[adUnitId] else null
        if (sequence == null) {
            callback?.onFailed(NullPointerException("Load native on no ad config"))
            LoaderLog.logDebug("loadNative: ", placementKey, " Load native on no ad config", "TAG::")
            return
        }

        // A copy is needed because loadNativeInternal removes failed entries from the list, which
        // must not change the config's own list.
        val list = sequence.toMutableList()
        if (list.isNullOrEmpty()) {
            callback?.onFailed(NullPointerException("Load native on no ad config"))
            LoaderLog.logDebug("loadNative: ", placementKey, " Load native on no ad config", "TAG::")
            return
        }
        // A second request for a unit that is already loading fails at once instead of starting a
        // parallel load.
        if (loadingUnits.contains(adUnitId)) {
            Log.d("TAG::", LoaderLog.concatFive("load: ", placementKey, " has unit ", adUnitId, " - Reject loading already in progress "))
            callback?.onFailed(NullPointerException("Reject loading already in progress "))
            return
        }
        // On success the ad is cached and the mark cleared before the caller hears of it; on
        // failure the caller is told first.
        loadNativeInternal(context, adUnitId, list, object : AdLoadCallback<NativeAdProvider> {
            override fun onSuccess(data: NativeAdProvider) {
                nativeAds[adUnitId] = data
                loadingUnits.remove(adUnitId)
                callback?.onSuccess(data)
            }

            override fun onFailed(e: NullPointerException) {
                callback?.onFailed(e)
                loadingUnits.remove(adUnitId)
            }

        })
    }

    /**
     * Re-shows the slot after the placement's autoReleaseSeconds, e.g. 30 gives a 30000 ms delay;
     * zero or a missing timing schedules nothing. The re-show passes small as true, so each one
     * schedules the next, forming a loop.
     */
    fun scheduleAutoRelease(fragment: Fragment, handler: Handler?, placement: AdPlacement, placementKey: String, view: NativeAdView) {
        val autoReleaseSeconds = placement.timing?.autoReleaseSeconds ?: 0
        if (autoReleaseSeconds > 0) {
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one.
            val h = handler ?: Handler()
            h.postDelayed({ showNativeInternal(fragment, h, placementKey, view, true) }, autoReleaseSeconds * 1000L)
            // The observer receives the same handler that holds the pending callback; the re-shows
            // reuse that handler, so only the first call adds one.
            if (handler == null) fragment.lifecycle.addObserver(AutoReleaseHandlerObserver(h))
        }
    }

    /**
     * unitKey is the key of the placement's unit list, as loadNative passes it; loadingUnits is
     * keyed by it.
     */
    fun loadNativeInternal(
        context: Context?,
        unitKey: String,
        list: MutableList<ConfigEntry>,
        adLoadCallback: AdLoadCallback<NativeAdProvider>?,
    ) {

        // Disabled entries stay in the list but are skipped on every pass.
        val nextAdNetwork = list.firstOrNull { it.enabled }
        if (nextAdNetwork == null) {
            adLoadCallback?.onFailed(NullPointerException("Ads unit is null"))
            LoaderLog.logDebug("loadNativeInternal: ", unitKey, " Ads unit is null", "TAG::")
            return
        }
        val adUnitId = nextAdNetwork.unit
        // An unrecognised network yields null and ends the whole chain with a failure rather than
        // moving on to the next entry.
        val ad = when (AdNetwork.Companion.fromValue(nextAdNetwork.network)) {
            // In test mode the configured unit is ignored and a fixed unit id is loaded instead.
            AdNetwork.ADMOB -> if (AdSettings.getInstance().testMode) AdmobNativeAdvertisement("ca-app-pub-3940256099942544/2247696110") else AdmobNativeAdvertisement(adUnitId)
            AdNetwork.VELTELIX -> NativeAppAd(adUnitId, false)
            else -> null
        }
        if (ad == null) {
            adLoadCallback?.onFailed(NullPointerException("Ads unit is null"))
            LoaderLog.logDebug("loadNativeInternal: ", unitKey, " Ads unit is null", "TAG::")
            return
        }

        // Retries reach this line with the mark already set, so the set keeps a single entry per
        // unit.
        if (!loadingUnits.contains(unitKey)) {
            loadingUnits.add(unitKey)
            Log.d("TAG::", "loadNativeInternal: add $unitKey to loading queue")
        }

        val listener = object : NativeLoadListener {
            override fun onNativeLoaded(view: NativeAdProvider) {
                adLoadCallback?.onSuccess(view)
                Log.d("TAG::", "loadNativeInternal: $unitKey onSuccess")
            }

            override fun onNativeFailed() {
                // The activity's lifecycleScope runs the delayed retry.
                val activity = context as AppCompatActivity?
                val retryDelay = configHolder.config?.nativeSettings?.retryDelay ?: 0
                if (retryDelay > 0) {
                    // Retry with the next network after the configured delay plus a random jitter
                    if (activity != null) {
                        activity.lifecycleScope.launch {
                            // Waits the configured delay plus 0–499 ms of jitter, e.g. retryDelay
                            // 1000 gives 1000–1499 ms. The coroutine is tied to the activity's
                            // lifecycle, so it is cancelled if the activity is destroyed first,
                            // and the load then fails.
                            delay((Random.nextInt(500) + retryDelay).toLong())
                            // The failed entry is dropped so the next call picks the following
                            // enabled one; once the list is empty, the chain ends in the "Ads unit
                            // is null" failure.
                            list.remove(nextAdNetwork)
                            loadNativeInternal(context, unitKey, list, adLoadCallback)
                        }.invokeOnCompletion { cause ->
                            // A wait cut short by the activity's end fails the load, so the unit
                            // is no longer marked as loading.
                            if (cause != null) adLoadCallback?.onFailed(NullPointerException("Retry cancelled"))
                        }
                    }
                } else {
                    // With no delay, the next entry is tried at once, from inside the failure
                    // callback.
                    list.remove(nextAdNetwork)
                    loadNativeInternal(context, unitKey, list, adLoadCallback)
                }

            }
        }
        // The context must be non-null here, even though the parameter allows null.
        ad.load(context!!, listener)
    }

    /**
     * The runnable runs on success and on every failure, rejections included, so the caller
     * continues either way.
     */
    fun loadNativeWithCallback(activity: Context, key: String, runnable: Runnable?) {
        loadNative(activity, key, object : AdLoadCallback<NativeAdProvider> {
            override fun onSuccess(data: NativeAdProvider) {
                runnable?.run()
            }

            override fun onFailed(e: NullPointerException) {
                runnable?.run()
            }
        })
    }

    fun showNativeInternal(fragment: Fragment, handler: Handler?, placementKey: String, view: NativeAdView, small: Boolean) {
        Log.d("TAGZ::", "showNativeInternal: $placementKey")
        val adConfig = holderFor(this.context).config
        val placement = adConfig?.placements?.get(placementKey)
        // The placement's unit id picks its entry list, and the first entry that has a viewConfig
        // styles the slot.
        val renderList = placement?.unitId?.let { adConfig?.units?.get(it) }
        val config = renderList?.mapNotNull { it.viewConfig }?.firstOrNull()

        val isBackupEnabled = adConfig?.placements?.get(backupUnit)?.enabled ?: false
        val placementEnable = placement?.enabled ?: false
        var adsUnit = placement?.unitId ?: ""

        // The slot is styled before any visibility decision, except for the backup placement's own
        // key.
        if (placementKey != "native_backup") view.showAd(placement, config)
        val context = fragment.context ?: return
        if (!(holderFor(context).isAdsEnabled())) {
            view.visibility = View.GONE
        } else if (!placementEnable) {
            view.visibility = View.GONE
        } else {
            // Main path: bind the cached ad, drop it from the cache so it is never bound twice,
            // then request a replacement right away.
            if (nativeAds.containsKey(adsUnit)) {
                val provider = nativeAds[adsUnit]
                if (provider != null) {
                    view.visibility = View.VISIBLE
                    provider.bindView(view)
                    nativeAds.remove(adsUnit)
                }
                val context2 = fragment.context ?: return
                loadNative(context2, placementKey, null)
                // Auto-release is scheduled only when small is true, which the re-show itself
                // always passes.
                if (small) {
                    if (placement == null) return
                    scheduleAutoRelease(fragment, handler, placement, placementKey, view)
                }
            } else {
                // With no cached ad, the slot stays visible only when the backup placement is
                // enabled.
                if (!isBackupEnabled) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                    // The cache is keyed by unit id: the backup placement's unit is looked for.
                    if (backupUnit.isNotEmpty() && nativeAds.containsKey(adConfig?.placements?.get(backupUnit)?.unitId ?: "")) {
                        Log.d("TAGZ::", "showNativeBackupInternal: $backupUnit")
                        val backupPlacements = holderFor(this.context).config?.placements
                        val placementBackup = backupPlacements?.get(backupUnit)
                        val placementEnableBackup = placementBackup?.enabled ?: false
                        // Reassigned so the lookups below target the backup placement's unit in
                        // the cache.
                        adsUnit = placementBackup?.unitId ?: ""
                        val context1 = fragment.context ?: return
                        if (holderFor(context1).isAdsEnabled()) {
                            if (!placementEnableBackup) {
                                view.visibility = View.GONE
                            } else {
                                if (nativeAds.containsKey(adsUnit)) {
                                    val provider = nativeAds[adsUnit]
                                    if (provider != null) {
                                        view.visibility = View.VISIBLE
                                        provider.bindView(view)
                                        nativeAds.remove(adsUnit)
                                    }
                                    val context2 = fragment.context ?: return
                                    // Refills the backup cache after its ad is consumed.
                                    loadNative(context2, backupUnit, null)
                                    if (small) {
                                        // The timing is read from the config's placements map
                                        // using the original placement key, not the backup key.
                                        val p = backupPlacements?.get(placementKey)
                                        if (p != null) {
                                            scheduleAutoRelease(fragment, handler, p, placementKey, view)
                                        }
                                    }
                                } else {
                                    // The backup ad vanished between the checks, so the slot is
                                    // hidden and a backup load is started.
                                    view.visibility = View.GONE
                                    val context2 = fragment.context ?: return
                                    loadNative(context2, backupUnit, null)
                                }
                            }
                        } else {
                            view.visibility = View.GONE
                        }
                    }
                }
                // Every path without a cached main ad ends here, reloading the main placement so a
                // later show can find it.
                val context2 = fragment.context ?: return
                loadNative(context2, placementKey, null)
            }
        }
    }

    // The names that BannerLoader and the screens' ads use for the same cache and loads.
    val preloadedAds: HashMap<String, NativeAdProvider>
        get() = nativeAds

    /**
     * Alias of isNativeLoaded, so it too checks by the placement's unit id.
     */
    fun canShow(placementKey: String): Boolean = isNativeLoaded(placementKey)

    fun preload(context: Context, placementKey: String, runnable: Runnable?) =
        loadNativeWithCallback(context, placementKey, runnable)

    /** Loads the placement's native ad and tells whether one is now held for it. */
    fun load(context: Context, placementKey: String, onLoaded: (Boolean) -> Unit) =
        loadNativeWithCallback(context, placementKey) { onLoaded(isNativeLoaded(placementKey)) }

    // Returns the shared config holder, creating it with the given context on first use
    private fun holderFor(context: Context): AdConfigHolder {
        // Created lazily; the context of the first caller is the one the holder keeps.
        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = AdConfigHolder(context)
        }
        return AdConfigHolder.instance!!
    }
}
