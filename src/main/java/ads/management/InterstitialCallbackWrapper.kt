/*
 * Wraps an interstitial show so that every outcome closes the loading screen, which was launched
 * with request code 1001, if ScreenState marks it open. Clearing the flag first keeps a later
 * event from finishing it again. Dismissal and show failure end the same way: an EventBus dismiss
 * event when broadcastDismiss is true, or else the onClosed runnable.
 */
package ads.management

import app.ads.AdNetwork
import android.app.Activity
import ui.ScreenState
import base.ShowCallback
import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss
import org.greenrobot.eventbus.EventBus

class InterstitialCallbackWrapper(
    private val activity: Activity,
    private val broadcastDismiss: Boolean,
    private val onClosed: Runnable?
) : ShowCallback {

    override fun onShown(ad: AdNetwork) {
        if (ScreenState.isLoadingScreenOpen) {
            ScreenState.isLoadingScreenOpen = false
            activity.finishActivity(1001)
        }

    }

    override fun onDismissed(ad: AdNetwork) {
        if (ScreenState.isLoadingScreenOpen) {
            ScreenState.isLoadingScreenOpen = false
            activity.finishActivity(1001)
        }

        if (broadcastDismiss) {
            EventBus.getDefault().post(OnInterstitialAdDismiss())
        } else {
            onClosed?.run()
        }
    }

    override fun onShowFailed(error: String) {
        if (ScreenState.isLoadingScreenOpen) {
            ScreenState.isLoadingScreenOpen = false
            activity.finishActivity(1001)
        }
        if (broadcastDismiss) {
            EventBus.getDefault().post(OnInterstitialAdDismiss())
        } else {
            onClosed?.run()
        }
    }
}
