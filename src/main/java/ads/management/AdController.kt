package ads.management

import app.manager.AdManager
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.RewardedAdvertisement
import base.BannerCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.screen.LoadingActivity
import com.veltelix.ads.NativeAdView
import adconfig.AdConfigHolder
import app.config.AdMode
import consent.ConsentCallback
import reward.RewardResult

/**
 * The app's one door to its ads and consent: it hands each kind of ad to its loader
 * (InterstitialLoader, NativeLoader, BannerLoader, RewardedLoader), which read the placements and
 * units of the ad config. Where a network has no ad to give, a banner or native slot hides and an
 * interstitial's continuation runs.
 */
class AdController(context: Context) {
    /**
     * The controller is kept statically, so the application context is held in place of the
     * activity it is built from.
     */
    private val appContext: Context = context.applicationContext ?: context

    val consentUtils = lazy { ConsentUtils() }

    val nativeAds = NativeLoader(appContext)

    private val interstitials = InterstitialLoader(appContext)

    private val banners = BannerLoader(nativeAds, BannerPreloader(appContext))

    private val rewarded = RewardedLoader(appContext)

    /**
     * Each new controller replaces the shared AdManager, along with its blocked units.
     */
    init {
        // The loaders' unit blocking (isBlocked, onLoadFailed) goes through this one AdManager.
        AdManager.instance = AdManager()
    }

    fun interstitialAds() = interstitials

    fun rewardedAds() = rewarded

    /** Asks the consent platform whether consent is needed, and tells the screen the outcome. */
    fun requestConsent(
        activity: Activity,
        parameters: ConsentRequestParameters?,
        forceShow: Boolean,
        callback: ConsentCallback,
    ) {
        // The consent platform answers asynchronously; exactly one of the two callbacks reaches
        // the screen per request.
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            activity,
            parameters ?: ConsentRequestParameters.Builder().build(),
            {
                // Only an obtained status leads to the user's choices. Any other status, including
                // not required, reports the form as closed.
                if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                    // hadConsent is the opposite of forceShow: a forced form counts as a fresh
                    // choice.
                    ConsentUtils.dispatchConsent(activity, callback, !forceShow)
                } else {
                    callback.onConsentClosed()
                }
            },
            { error -> callback.onConsentFormError(error) },
        )
    }

    /** Privacy options are offered only where the consent platform requires them. */
    fun isEnableCMP(activity: Activity) =
        UserMessagingPlatform.getConsentInformation(activity).privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Preloads the enabled placements: interstitials (full*), natives (native*) and rewarded ads
     * (reward*); full_backup and native_backup become the loaders' backups.
     */
    fun loadAds(activity: Activity) {
        // Nothing is preloaded until the config has been read.
        val placements = AdConfigHolder.getInstance(activity).getConfig()?.placements ?: return
        // The backup fields take placement keys, not unit keys. They are set before the loop, so
        // backups apply from the first preload on.
        if (placements["full_backup"]?.enabled == true) interstitials.backupUnitId = "full_backup"
        if (placements["native_backup"]?.enabled == true) nativeAds.backupUnit = "native_backup"
        for ((key, placement) in placements) {
            if (!placement.enabled) continue
            // Keys with no matching prefix, such as banner placements, are skipped here; banners
            // load when showBanner is called.
            when {
                key.startsWith("full") -> interstitials.preload(activity, key, null)
                key.startsWith("native") -> nativeAds.loadNative(activity, key, null)
                key.startsWith("reward") -> rewarded.loadAd(activity, key, null)
            }
        }
    }

    fun loadNativeSetting(activity: Activity) = nativeAds.loadNative(activity, "native_setting", null)

    /** Drops the preloaded ads when the home screen goes away. */
    fun release(activity: Activity) {
        // The activity is not used; all preloaded natives and interstitials are dropped.
        nativeAds.nativeAds.clear()
        interstitials.adsPool.clear()
    }

    /** Fills the container with the placement's banner; with none to show, it hides. */
    fun showBanner(activity: Activity, container: ViewGroup, key: String, onLoaded: Runnable?) {
        val holder = AdConfigHolder.getInstance(activity)
        val placement = holder.getConfig()?.placements?.get(key)
        // The container is hidden when ads are off, or when the placement is missing or disabled.
        if (!holder.isEnabled() || placement?.enabled != true) {
            container.visibility = View.GONE
            return
        }
        // A placement without a unit gives an empty list, which sends BannerLoader to the native
        // backup.
        val unitKey = placement.unit.orEmpty()
        // The list is copied, so entries that BannerLoader drops after a failed load leave the
        // config's list intact.
        val units = holder.getConfig()?.units?.get(unitKey).orEmpty().toMutableList()
        banners.loadAndShow(activity, key, unitKey, units, container, object : BannerCallback {
            override fun onBannerLoaded(view: View?) {
                onLoaded?.run()
            }

            // BannerLoader also hides the container before this callback, so hiding here again
            // changes nothing.
            override fun onBannerFailed() {
                container.visibility = View.GONE
            }
        })
    }

    fun isNativeLoaded(key: String) = nativeAds.isNativeLoaded(key)

    fun showNative(fragment: Fragment, view: NativeAdView, key: String) =
        nativeAds.showNativeInternal(fragment, null, key, view, true)

    fun isRewardedLoaded() = rewarded.loadedAds.isNotEmpty()

    /** Shows a loaded rewarded ad; the reward reaches the callback once the ad is closed. */
    fun showRewarded(activity: Activity, callback: RewardedLoader.BaseAdCallback) {
        // Any loaded rewarded ad will do. It is removed from the pool before showing, so it is
        // never shown twice.
        val key = rewarded.loadedAds.keys.firstOrNull()
        // With no ad, or one of another type, the callback fails with an empty message.
        val ad = key?.let { rewarded.loadedAds.remove(it) } as? RewardedAdvertisement
            ?: return callback.onFailure("")
        // Both show failures and errors end in onError; a dismissal ends in onComplete, after any
        // reward.
        val events = object : AdShowCallback {
            override fun onShown() {}

            override fun onFailed(message: String) = callback.onError(message)

            override fun onError(message: String) = callback.onError(message)

            override fun onDismissed() = callback.onComplete()

            override fun onReward(reward: RewardResult) = callback.onSuccess(reward)
        }
        // The same listener is passed for both the show events and the reward.
        ad.show(activity, events, events)
    }

    /** After a click on a native ad in a full-screen ad's screen, the backup interstitial follows. */
    fun showInterstitial(activity: Activity) = interstitials.showBackupInterstitial(activity, false) {}

    /** A native ad was seen on the activity; nothing in this build waits on it. */
    fun onImpression(activity: Activity) {}

    companion object {
        @JvmField
        var instance: AdController? = null

        @JvmStatic
        fun getInstance(): AdController? = instance

        /**
         * The first caller's context builds the controller; later contexts are ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): AdController =
            instance ?: AdController(context).also { instance = it }

        @JvmStatic
        fun setInstance(controller: AdController) {
            instance = controller
        }

        /** Whether the placement's interstitial is loaded and waiting in the pool. */
        fun isAdLoaded(activity: Activity, key: String): Boolean {
            // False when the config is unread or the placement is missing. The interstitial pool
            // is keyed by the placement's unit key.
            val unit = AdConfigHolder.getInstance(activity).getConfig()?.placements?.get(key)?.unit ?: return false
            return getInstance(activity).interstitials.adsPool[unit] != null
        }

        /** A screen shows ads as a full-screen ad's own screen while it is the ad loading screen. */
        fun getMode(activity: Activity): AdMode =
            if (activity is LoadingActivity) AdMode.INTERSTITIAL else AdMode.NORMAL
    }
}
