/*
 * Loads interstitial ads for configured placements and shows them, throttled by a minimum interval
 * between shows. preload checks the placement's settings and skips units already pooled or in
 * flight, then loadAdsByUnitKey builds an AdMob or Mintegral ad from the first active config entry
 * and loads it. retryLoadContinuation waits, drops the failed entry and re-enters loadAdsByUnitKey
 * with the shorter list. show checks the enable flags and the interval, prepares or shows a native
 * template fallback, then shows the pooled ad in a main-thread coroutine or falls back to a backup
 * interstitial. adsPool, loadingUnits, lastShowTime, backupUnitId and the lazily created
 * AdConfigHolder.instance are shared across these paths.
 */
package ads.management

import android.app.Activity
import android.content.Context
import android.util.Log
import ads.callback.AdDoneRunnable
import app.ads.AdLoadListener
import base.Advertisement
import app.ads.AdmobInterstitialAdvertisement
import adconfig.AdConfigHolder
import settings.AdSettings
import adconfig.ConfigEntry
import app.ads.AdNetwork
import app.ads.mintegral.MintegralAdvertisement
import app.events.EventBusHolder
import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Loads interstitials per placement and keeps them in adsPool, keyed by the placement's unit key
 * rather than the placement key. loadingUnits holds the unit keys whose load is in flight, so the
 * same unit is never requested twice at once.
 */
class InterstitialLoader(context: Context) {

    /**
     * Filled in init from AdConfigHolder.instance, which is created from the constructor's context
     * when none exists yet; the interval and global enable checks read through this field.
     */
    val configHolder: AdConfigHolder
    /**
     * Values may be null: show then calls onDone, and showBackupInterstitial reports a failure.
     * preload still treats such a key as present and will not reload it.
     */
    val adsPool: HashMap<String, Advertisement?> = HashMap()
    val loadingUnits = LinkedHashSet<String>()
    var isShowing: Boolean = false
    /**
     * Compared in milliseconds with System.currentTimeMillis(); at its initial 0 the gap is the
     * whole epoch time, so a first show passes any ordinary interval.
     */
    var lastShowTime: Long = 0
    /**
     * Unit key that showBackupInterstitial looks up in adsPool; while it is empty, every backup
     * show reports "No ad loaded".
     */
    var backupUnitId = ""

    init {
        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = AdConfigHolder(context)
        }
        configHolder = AdConfigHolder.instance!!
    }

    /**
     * Every early exit still runs onDone, so a caller such as loadAndShow always gets control
     * back, whether or not a load was started.
     */
    fun preload(activity: Activity, placement: String, onDone: Runnable?) {
        Log.d("SamplePreloadInterstitial", "load $placement")
        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = AdConfigHolder(activity)
        }
        val configManager = AdConfigHolder.instance!!
        val placements = configManager.config()?.placements
        val placementModel = placements?.get(placement)
        val isEnable: Boolean = placementModel?.enabled ?: false
        val unitKey = placementModel?.unit ?: ""
        if (!isEnable || unitKey.isEmpty()) {
            LoaderLog.logDebug("load: ", placement, " Placement not Enable", "SamplePreloadInterstitial")
            onDone?.run()
            return
        }
        val config = configHolder.config()
        if (config == null) {
            onDone?.run()
            return
        }
        if (!configHolder.isEnabled()) {
            onDone?.run()
            return
        }

        // A unit key with no entry in config.units ends the preload here, as a disabled placement
        // does.
        val collection = config.units?.get((unitKey)) ?: run {
            LoaderLog.logDebug("load: ", placement, " - empty collection ", "SamplePreloadInterstitial")
            onDone?.run()
            return
        }
        // The copy lets retries remove failed entries without changing the list held by the
        // config.
        val units = ArrayList(collection)
        if (units.isEmpty()) {
            LoaderLog.logDebug("load: ", placement, " - empty units ", "SamplePreloadInterstitial")
            onDone?.run()
            return
        }
        if (adsPool.containsKey(unitKey)) {
            LoaderLog.logDebug("load: ", placement, " - pools containsKey ", "SamplePreloadInterstitial")
            onDone?.run()
            return
        }

        if (loadingUnits.contains(unitKey)) {
            Log.d("SamplePreloadInterstitial", LoaderLog.concatFive("load: ",placement," has unit ",unitKey," - Reject loading already in progress "))
            onDone?.run()
            return
        }

        // Both outcomes clear the in-flight mark before onDone runs; only a success puts the ad
        // into adsPool.
        loadAdsByUnitKey(activity, unitKey, units, object : AdLoadListener {
            override fun onAdFailedToLoad(message: String) {
                Log.d("SamplePreloadInterstitial", "onAdFailedToLoad: $unitKey - $message")
                loadingUnits.remove(unitKey)
                onDone?.run()
            }

            override fun onAdLoaded(ad: Advertisement) {
                Log.d("SamplePreloadInterstitial", "onAdLoaded: $unitKey")
                loadingUnits.remove(unitKey)
                adsPool[unitKey] = ad
                onDone?.run()
            }
        })
    }

    /**
     * Entries are tried in config order. For [A inactive, B active, C active], B is loaded; if B
     * fails and a retry removes it, the next call picks C. Once no active entry is left, the
     * callback gets onAdFailedToLoad.
     */
    fun loadAdsByUnitKey(
        context: Activity,
        unitKey: String,
        units: MutableList<ConfigEntry>,
        callback: AdLoadListener?
    ) {
        val item = units.firstOrNull { it.active }
        if (item == null) {
            callback?.onAdFailedToLoad("load ads error, ad was not configured")
            return
        }

        // A network name that maps to neither ADMOB nor MINTEGRAL yields null and is reported as a
        // load failure below.
        val network = AdNetwork.fromName(item.network)
        val advertisement: Advertisement? = when (network) {
            AdNetwork.ADMOB -> {
                // In test mode a fixed test unit id replaces the entry's unitId.
                if (AdSettings.getInstance().testMode) {
                    AdmobInterstitialAdvertisement("ca-app-pub-3940256099942544/1033173712")
                } else {
                    AdmobInterstitialAdvertisement(item.unitId)
                }
            }

            AdNetwork.MINTEGRAL -> {
                val defaultAppId = "YOUR_MINTEGRAL_APP_ID"
                // The entry's overrideId is used as the Mintegral app id when set; otherwise the
                // default value is passed.
                val override = item.overrideId ?: defaultAppId
                val config = AdSettings.getInstance()
                if (config.testMode) {
                    MintegralAdvertisement("YOUR_MINTEGRAL_APP_ID", "YOUR_MINTEGRAL_UNIT_ID")
                } else {
                    MintegralAdvertisement(override, item.unitId)
                }
            }

            else -> null
        }
        if (advertisement == null) {
            callback?.onAdFailedToLoad("load ads error, Ad was not configured")
            return
        }
        // A retry re-enters here with the same unitKey, so the mark is added once and kept
        // across attempts.
        if (!loadingUnits.contains(unitKey)) {
            loadingUnits.add(unitKey)
            Log.d("SamplePreloadInterstitial", "loadAdsByUnitKey: add $unitKey to loading queue")
        }
        // The listener gets the entry list, the chosen entry and the unit key, which are what
        // retryLoadContinuation needs to drop that entry and try the rest.
        advertisement.load(
            context,
            PreloadInterstitialLoadListener(callback, context, this, units, item, unitKey)
        )
    }

    fun show(
        context: Activity,
        placement: String,
        shouldReloadAds: Boolean,
        onDone: AdDoneRunnable
    ) {
        Log.d("InterstitialAds", "show $placement")

        // Placement settings come from a holder made by AdConfigHolder.factory, while the interval
        // is read through configHolder.
        val config = AdConfigHolder.factory.create(context).config()
        val placements = config?.placements
        val placementModel = placements?.get(placement)
        // With no interval configured the default is 30 seconds, which is 30000 ms here.
        val intervalSeconds = configHolder.config()?.interval?.intervalSeconds ?: 30
        val skipInterForSecond: Long = intervalSeconds * 1000L
        // Delay is in seconds: a placement delay of 3 gives 3000 ms, and a missing value gives
        // 1000 ms.
        val delayShow: Long = 1000L * (placementModel?.delay ?: 1)
        val shouldDelay: Boolean = placementModel?.delayShowAds ?: false
        val isEnable: Boolean = placementModel?.enabled ?: false
        val unitKey = placementModel?.unit ?: ""

        if (!AdConfigHolder.factory.create(context).isEnabled()) {
            onDone.run()
            return
        }

        if (!isEnable || unitKey.isEmpty()) {
            onDone.run()
            return
        }

        val now = System.currentTimeMillis()
        // Example: lastShowTime 10000, now 25000 and an interval of 30 s give 15000 < 30000, so
        // the show is skipped and onDone runs.
        if (now - lastShowTime < skipInterForSecond) {
            onDone.run()
            return
        }

        // A ready template takes the native fallback path; otherwise the templates are preloaded
        // so a later show can use them.
        val isAdTemplateReady: Boolean = isAdAvailable(context, placement)
        if (isAdTemplateReady) {
            showNativeFallback(context, placement, onDone)
        } else {
            loadBackupNativeFSN(placement, context)
        }

        if (adsPool.containsKey(unitKey)) {
            Log.d("SamplePreloadInterstitial", "show: adsPool contain key $unitKey ")
            val interstitialAd = adsPool[unitKey]
            if (interstitialAd == null) {
                onDone.run()
                return
            }

            // The ad is shown from a coroutine on the main dispatcher, and show returns at once;
            // onDone and this loader are handed to that coroutine.
            GlobalScope.launch(Dispatchers.Main) {
                showPreloadInterstitialCoroutine(
                    shouldDelay,
                    delayShow,
                    context,
                    interstitialAd,
                    this@InterstitialLoader,
                    shouldReloadAds,
                    placement,
                    isAdTemplateReady,
                    onDone,
                    unitKey
                )
            }
            return
        }

        // No pooled ad for this unit, so the placement's enabled flag decides between a backup
        // interstitial and giving up.
        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = AdConfigHolder(context)
        }
        val isPlacementEnabled = AdConfigHolder.instance!!.config()?.placements?.get(placement)?.enabled ?: false
        if (isPlacementEnabled) {
            Log.d("SamplePreloadInterstitial", "showBackup: ")
            // The reload gets no callback, so showing the backup does not wait for it.
            if (shouldReloadAds) {
                preload(context, placement, null)
            }
            showBackupInterstitial(context, isAdTemplateReady, onDone)
        } else {
            Log.d("SamplePreloadInterstitial", "no ads loaded: ")
            // When a template was ready, completion is signalled by posting
            // OnInterstitialAdDismiss on the event bus instead of running onDone.
            if (isAdTemplateReady) {
                EventBusHolder.get().post(OnInterstitialAdDismiss())
            } else {
                onDone.run()
            }
        }
    }

    /** Loads the placement's interstitial first, then shows it as show() does. */
    fun loadAndShow(context: Activity, placement: String, shouldReloadAds: Boolean, onDone: AdDoneRunnable) {
        // preload runs its callback on every exit, so show always follows, even when nothing was
        // loaded; show then goes to its backup path.
        preload(context, placement) { show(context, placement, shouldReloadAds, onDone) }
    }

    private fun loadBackupNativeFSN(placement: String, context: Activity) {
        // The splash placement never preloads native templates.
        if (placement == "splash") {
            return
        }
        Log.d("TAGZ::", "loadBackupNativeFSN: $placement")
        if (AdTemplateConfig.instance == null) {
            AdTemplateConfig.instance = AdTemplateConfig(context)
        }
        val templateConfig = AdTemplateConfig.instance!!
        val placementModel = AdConfigHolder.factory.create(context).config()?.placements?.get(placement)
        val templateName = placementModel?.template ?: ""
        val templateNameReady = templateConfig.isTemplateReady(templateName)
        // "native_backup" is a shared template that serves as the fallback for placements whose
        // own template is not ready.
        val isReadyBackup = templateConfig.isTemplateReady("native_backup")

        // preload the placement's native template and the shared backup if they are not ready yet
        if (templateName.isNotEmpty()) {
            val loader = templateConfig.nativeLoader
            if (!templateNameReady) loader.loadNativeWithCallback(context, templateName, null)
            if (!isReadyBackup) loader.loadNativeWithCallback(context, "native_backup", null)
        }
    }

    /**
     * Every failure is routed through the wrapper's onAdFailedToShow, which holds notifyDismiss
     * and onDone.
     */
    fun showBackupInterstitial(
        context: Activity,
        notifyDismiss: Boolean,
        onDone: Runnable?
    ) {
        val showCallback = InterstitialCallbackWrapper(context, notifyDismiss, onDone)

        Log.d("InterstitialAds", "showBackupInterstitialInNeed")
        if (backupUnitId.isNotEmpty() && adsPool.containsKey(backupUnitId)) {
            Log.d("InterstitialAds", "showBackupInterstitialInNeed success $backupUnitId")
            if (AdConfigHolder.instance == null) {
                AdConfigHolder.instance = AdConfigHolder(context)
            }
            val placements = AdConfigHolder.instance!!.config()?.placements
            val interstitialAd = adsPool[backupUnitId]
            if (interstitialAd == null) {
                showCallback.onAdFailedToShow("No ad loaded")
                return
            }
            // Delay settings come from the "full_backup" placement, not from the placement that
            // asked for the show.
            val placementModel = placements?.get("full_backup")
            val shouldDelay: Boolean = placementModel?.delayShowAds ?: false
            val delayShow: Long = 1000L * (placementModel?.delay ?: 1)
            val intervalSeconds = configHolder.config()?.interval?.intervalSeconds ?: 30
            val skipInterForSecond: Long = intervalSeconds * 1000L
            val now = System.currentTimeMillis()
            // The same interval rule as in show applies, so a backup cannot show sooner after the
            // last show than the main ad could.
            if (now - lastShowTime < skipInterForSecond) {
                showCallback.onAdFailedToShow("Interval does not matches")
                return
            }

            GlobalScope.launch(Dispatchers.Main) {
                showBackupInterstitialCoroutine(
                    shouldDelay,
                    delayShow,
                    context,
                    interstitialAd,
                    this@InterstitialLoader,
                    notifyDismiss,
                    showCallback
                )
            }
        } else {
            showCallback.onAdFailedToShow("No ad loaded")
        }
    }

    companion object {

        /**
         * Returns true if the placement's own template is ready; otherwise it returns true only if
         * a "native_backup" placement exists in config and its template is ready. It returns false
         * when ads are globally disabled or the placement is missing, disabled or has no template.
         */
        @JvmStatic
        fun isAdAvailable(activity: Activity, placement: String): Boolean {
            if (AdConfigHolder.instance == null) {
                AdConfigHolder.instance = AdConfigHolder(activity)
            }
            val configHolder = AdConfigHolder.instance!!
            if (!configHolder.isEnabled()) {
                return false
            }
            val placements = configHolder.config()?.placements
            val placementModel = placements?.get(placement)
            val template = placementModel?.template ?: ""
            if (placementModel == null || !placementModel.enabled || template.isEmpty()) {
                return false
            }

            if (AdTemplateConfig.instance == null) {
                AdTemplateConfig.instance = AdTemplateConfig(activity)
            }
            var config = AdTemplateConfig.instance!!
            return if (config.isTemplateReady(template)) {
                true
            } else {
                // The elvis return ends the check with false when config has no "native_backup"
                // placement.
                configHolder.config()?.placements?.get("native_backup") ?: return false
                if (AdTemplateConfig.instance == null) {
                    AdTemplateConfig.instance = AdTemplateConfig(activity)
                }
                config = AdTemplateConfig.instance!!
                config.isTemplateReady("native_backup")
            }
        }

        @JvmStatic
        fun showNativeFallback(context: Activity, placement: String, onDone: Runnable?) {
            if (AdConfigHolder.instance == null) {
                AdConfigHolder.instance = AdConfigHolder(context)
            }
            val placements = AdConfigHolder.instance!!.config()?.placements
            val placementModel = placements?.get(placement)
            val template = placementModel?.template
            val launchPlacement = template ?: ""
            // The full-screen native screen (FullscreenNativeAdLauncher) is not in this build, so the
            // template is not shown and the caller goes on at once.
            Log.d("TAGZ::", "showNativeFallback: $launchPlacement not shown")
            onDone?.run()
        }
    }
}
