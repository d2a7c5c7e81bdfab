/*
 * Relays the SDK's full-screen events for a rewarded ad to the show callback and logs an analytics
 * event on each impression. Shown, failed to show (with the error message) and dismissed map to
 * onShown, onFailed and onDismissed.
 */
package app.ads

import android.app.Activity
import android.util.Log
import ads.management.AdShowCallback
import analytics.AnalyticsLogger
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import contracts.FullScreenEventListener

class RewardedFullScreenCallback(
    private val activity: Activity,
    showCallback: AdShowCallback,
) : FullScreenContentCallback() {

    /**
     * Holding the show callback through the FullScreenEventListener type means only those three
     * events are relayed from here.
     */
    private val listener: FullScreenEventListener? = showCallback

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        listener?.onShown()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        listener?.onFailed(error.message)
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        listener?.onDismissed()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        val eventName = "ad_impression_rewarded"
        // The impression event is logged with the activity as context.
        AnalyticsLogger.logEvent(activity, eventName)
        Log.d("TAG::", "AdImpression logAdImpression: $eventName")
    }
}
