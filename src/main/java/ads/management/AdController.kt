package ads.management

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ext.hide
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.veltelix.ads.NativeAdView
import consent.ConsentCallback
import reward.BaseAdCallback

/**
 * The app's one door to its ads and consent. No ad network serves this build, so every load ends
 * with no fill: an interstitial's continuation runs at once, and banner and native slots hide.
 */
class AdController(context: Context) {
    private val appContext: Context = context.applicationContext ?: context

    val consentUtils = lazy { ConsentUtils() }

    val nativeAds = NativeAds()

    private val interstitials = Interstitials()

    private val rewarded = Rewarded()

    fun interstitialAds() = interstitials

    fun rewardedAds() = rewarded

    /** Asks the consent platform whether consent is needed, and tells the screen the outcome. */
    fun requestConsent(
        activity: Activity,
        parameters: ConsentRequestParameters?,
        forceShow: Boolean,
        callback: ConsentCallback,
    ) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            activity,
            parameters ?: ConsentRequestParameters.Builder().build(),
            {
                if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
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

    /** Preloads the home screen's ads; with no network there is nothing to hold. */
    fun loadAds(activity: Activity) = nativeAds.load(activity, "native_home") {}

    fun loadNativeSetting(activity: Activity) = nativeAds.load(activity, "native_setting") {}

    /** Frees the preloaded ads; there are none. */
    fun release(activity: Activity) {}

    fun showBanner(activity: Activity, container: ViewGroup, key: String, onLoaded: Runnable?) {
        container.hide()
    }

    fun isNativeLoaded(key: String) = false

    fun showNative(fragment: Fragment, view: NativeAdView, key: String) {
        view.hide()
    }

    fun isRewardedLoaded() = false

    fun showRewarded(activity: Activity, callback: BaseAdCallback) {
        callback.onFailure("")
    }

    inner class Interstitials {
        fun show(activity: Activity, key: String, reload: Boolean, onDone: Runnable) = onDone.run()

        fun loadAndShow(activity: Activity, key: String, reload: Boolean, onDone: Runnable) = onDone.run()
    }

    inner class NativeAds {
        /** Reports whether a native ad for the key was loaded: with no network, it never is. */
        fun load(context: Context, key: String, onLoaded: (Boolean) -> Unit) = onLoaded(false)
    }

    inner class Rewarded {
        fun load(context: Context, key: String, onLoaded: (Boolean) -> Unit) = onLoaded(false)
    }

    companion object {
        @JvmField
        var instance: AdController? = null

        @JvmStatic
        fun getInstance(): AdController? = instance

        @JvmStatic
        fun getInstance(context: Context): AdController =
            instance ?: AdController(context).also { instance = it }

        @JvmStatic
        fun setInstance(controller: AdController) {
            instance = controller
        }

        fun isAdLoaded(activity: Activity, key: String) = false
    }
}
