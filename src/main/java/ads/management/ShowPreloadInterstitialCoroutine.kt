/*
 * Shows a preloaded interstitial for posId. When a loading screen is asked for and the delay is
 * positive, it first opens LoadingActivity and waits delayTimeLoadingMills. It then hands the ad a
 * ShowInterstitialCallback that carries the preload, broadcastDismiss, onClosed and unitId
 * choices.
 */
package ads.management

import android.app.Activity
import android.content.Intent
import android.util.Log
import ui.ScreenState
import base.Advertisement
import com.screen.LoadingActivity
import kotlinx.coroutines.delay

suspend fun showPreloadInterstitialCoroutine(
    isShowLoadingScreen: Boolean,
    delayTimeLoadingMills: Long,
    activity: Activity,
    interstitialAd: Advertisement,
    preloadManagement: InterstitialLoader,
    preload: Boolean,
    posId: String,
    broadcastDismiss: Boolean,
    onClosed: Runnable?,
    unitId: String?
) {
    if (isShowLoadingScreen && delayTimeLoadingMills > 0) {
        // The flag guards against a second LoadingActivity; with a delay of 0, no screen opens and
        // the ad shows at once.
        if (!ScreenState.isLoadingScreenOpen) {
            ScreenState.isLoadingScreenOpen = true
            val intent = Intent(activity, LoadingActivity::class.java)
            activity.startActivityForResult(intent, 1001)
        }
        delay(delayTimeLoadingMills)

        Log.d("VeltelixPreloadInterstitial", "loading screen: ")
    }

    val callback = ShowInterstitialCallback(
        preloadManagement,
        preload,
        activity,
        posId,
        broadcastDismiss,
        onClosed,
        unitId,
    )

    interstitialAd.show(activity, callback)
}
