/*
 * Tracks the show of a preloaded interstitial on the InterstitialLoader: isShowing follows the ad
 * on screen, the shown unit leaves adsPool, and lastShowTime is stamped on dismissal. The preload
 * flag makes both a failure and a successful show request a fresh ad for posId. A failed show
 * falls through to showBackupInterstitial, and the loading screen opened with request code 1001 is
 * closed once the ad appears.
 */
package ads.management

import app.ads.AdNetwork
import android.app.Activity
import android.util.Log
import ui.ScreenState
import base.ShowCallback
import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss
import org.greenrobot.eventbus.EventBus

class ShowInterstitialCallback(
    private val preloadManagement: InterstitialLoader,
    private val preload: Boolean,
    private val activity: Activity,
    private val posId: String,
    private val broadcastDismiss: Boolean,
    private val onClosed: Runnable?,
    private val unitId: String?
) : ShowCallback {
    override fun onShowFailed(error: String) {
        Log.d("VeltelixPreloadInterstitial", "onAdFailedToShowFullScreenContent: $error")
        preloadManagement.isShowing = false
        if (preload) {
            preloadManagement.preload(activity, posId, null)
        }

        // The backup attempt receives broadcastDismiss and onClosed, so the caller's dismissal
        // handling moves over to it.
        preloadManagement.showBackupInterstitial(activity, broadcastDismiss, onClosed)
    }

    override fun onShown(ad: AdNetwork) {
        Log.d("VeltelixPreloadInterstitial", "onAdShowedFullScreenContent: ")
        preloadManagement.isShowing = true

        preloadManagement.adsPool.remove(unitId)

        if (ScreenState.isLoadingScreenOpen) {
            ScreenState.isLoadingScreenOpen = false
            activity.finishActivity(1001)
        }

        if (preload) {
            preloadManagement.preload(activity, posId, null)
        }
    }

    override fun onDismissed(ad: AdNetwork) {
        Log.d("VeltelixPreloadInterstitial", "onAdDismissedFullScreenContent: ")
        preloadManagement.lastShowTime = System.currentTimeMillis()
        preloadManagement.isShowing = false
        if (broadcastDismiss) {
            EventBus.getDefault().post(OnInterstitialAdDismiss())
        } else {
            onClosed?.run()
        }
    }

}
