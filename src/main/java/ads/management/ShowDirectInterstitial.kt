/*
 * Shows a pooled interstitial for a placement, optionally behind a loading screen. The flow ends
 * by running onAdFinished, posting a dismiss event, or handing over to a backup interstitial.
 * Guards for an unready config, or for a disabled or keyless placement, end early. Otherwise the
 * receiver's pool entry is shown, and its callbacks update isShowing, lastShowTime and the pool.
 * The backup interstitial is used when no entry exists or showing fails.
 */
package ads.management

import android.app.Activity
import android.content.Intent
import ui.ScreenState
import app.ads.ShowCallback
import app.config.AdConfigHolder
import app.config.AdPlacement
import app.events.EventBusHolder
import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss
import com.screen.LoadingActivity
import kotlinx.coroutines.delay

suspend inline fun InterstitialLoader.showDirectInterstitial(
    activity: Activity, onAdFinished: Runnable?,
    config: AdPlacement?, configEnable: Boolean,
    waitLoadingLayout: Boolean, onLoadingFinished: Long,
    cacheKey: String, shouldReloadAfterDismissed: Boolean
) {
    if (AdConfigHolder.instance == null) {
        AdConfigHolder.instance = AdConfigHolder(activity)
    }
    val configManager = AdConfigHolder.instance!!
    if (!configManager.isReady()) {
        // ScreenState.isLoadingScreenOpen: the loading screen (request code 1001) is open. Each exit
        // path closes it and clears the flag.
        if (ScreenState.isLoadingScreenOpen) {
            ScreenState.isLoadingScreenOpen = false
            activity.finishActivity(1001)
        }
        onAdFinished?.run()
        return
    }
    // A null config and a config with an empty key both become an empty string and end here.
    val configKey = config?.key ?: ""
    if (!configEnable || configKey.isEmpty()) {
        onAdFinished?.run()
        return
    }
    // onLoadingFinished is a delay in milliseconds. For example, true and 1500 opens
    // LoadingActivity unless it is already open, then suspends for 1.5 s; a value of 0 skips both
    // steps.
    if (waitLoadingLayout && onLoadingFinished > 0) {
        if (!ScreenState.isLoadingScreenOpen) {
            ScreenState.isLoadingScreenOpen = true
            activity.startActivityForResult(
                Intent(activity, LoadingActivity::class.java),
                1001
            )
        }
        delay(onLoadingFinished)
    }
    // isAdsValid is read again later: on dismissal it decides between posting
    // OnInterstitialAdDismiss and running onAdFinished.
    val isAdsValid = InterstitialLoader.isAdAvailable(activity, cacheKey)
    if (isAdsValid) InterstitialLoader.showNativeFallback(activity, cacheKey, onAdFinished)
    // A key that is present but mapped to null ends like a missing config, without the backup
    // path; the loading screen is closed as on every exit.
    if (adsPool.containsKey(configKey)) {
        val ad = adsPool[configKey]
        if (ad == null) {
            if (ScreenState.isLoadingScreenOpen) {
                ScreenState.isLoadingScreenOpen = false
                activity.finishActivity(1001)
            }
            onAdFinished?.run()
            return
        }
        ad.show(
            activity,
            object : ShowCallback {
                // Removing the entry once it is shown keeps the same pooled ad from being shown
                // again. The optional preload refills the key with no callback.
                override fun onAdShown(network: AdNetwork) {
                    isShowing = true
                    adsPool.remove(configKey)
                    if (shouldReloadAfterDismissed) {
                        preload(activity, configKey, null)
                    }
                    if (ScreenState.isLoadingScreenOpen) {
                        ScreenState.isLoadingScreenOpen = false
                        activity.finishActivity(1001)
                    }
                }

                override fun onShowFailed(error: String) {
                    isShowing = false
                    if (ScreenState.isLoadingScreenOpen) {
                        ScreenState.isLoadingScreenOpen = false
                        activity.finishActivity(1001)
                    }

                    showBackupInterstitial(activity, isAdsValid, onAdFinished)
                }

                override fun onAdDismissed(network: AdNetwork) {
                    // The last show time is stamped at dismissal, not when the ad appears.
                    lastShowTime = System.currentTimeMillis()
                    isShowing = false
                    if (ScreenState.isLoadingScreenOpen) {
                        ScreenState.isLoadingScreenOpen = false
                        activity.finishActivity(1001)
                    }
                    if (isAdsValid) {
                        EventBusHolder.get()
                            .post(OnInterstitialAdDismiss())
                    } else onAdFinished?.run()
                }
            })
    } else {
        // With no pool entry for the key, the backup path runs first and the loading screen is
        // closed after it.
        showBackupInterstitial(activity, waitLoadingLayout, onAdFinished)

        if (ScreenState.isLoadingScreenOpen) {
            ScreenState.isLoadingScreenOpen = false
            activity.finishActivity(1001)
        }
    }
}
