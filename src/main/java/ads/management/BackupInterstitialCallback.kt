/*
 * Relays the backup interstitial's show events to the caller while updating shared
 * InterstitialLoader state: isShowing follows the ad on screen, and lastShowTime is stamped on
 * dismissal. When broadcastDismiss is true, failure and dismissal are posted as an EventBus event
 * instead of reaching the callback.
 */
package ads.management

import app.ads.AdNetwork
import android.app.Activity
import base.ShowCallback
import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss
import org.greenrobot.eventbus.EventBus

class BackupInterstitialCallback(
    private val preloadManagement: InterstitialLoader,
    private val broadcastDismiss: Boolean,
    private val callback: ShowCallback?,
    private val activity: Activity
) : ShowCallback {
    override fun onShowFailed(error: String) {
        preloadManagement.isShowing = false
        if (broadcastDismiss) {
            EventBus.getDefault().post(OnInterstitialAdDismiss())
        } else {
            callback?.onShowFailed(error)
        }
    }

    override fun onShown(ad: AdNetwork) {
        callback?.onShown(ad)
        preloadManagement.isShowing = true
        // A shown ad cannot be reused, so its pool entry for the backup unit is removed and a
        // fresh one is requested for the same unit.
        preloadManagement.adsPool.remove(preloadManagement.backupUnitId)
        preloadManagement.preload(activity, preloadManagement.backupUnitId, null)
    }

    override fun onDismissed(ad: AdNetwork) {
        preloadManagement.isShowing = false
        preloadManagement.lastShowTime = System.currentTimeMillis()

        if (broadcastDismiss) {
            EventBus.getDefault().post(OnInterstitialAdDismiss())
        } else {
            callback?.onDismissed(ad)
        }
    }

}
