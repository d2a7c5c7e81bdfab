/*
 * Wraps Mintegral's MBNewInterstitialHandler behind the Advertisement interface. load builds a
 * handler, wires the one shared listener and starts loading, and the listener relays SDK events to
 * the load and show callbacks last handed in. The handler field is cleared on load failure, close
 * and show failure, so a show after any of these reports a dismissal instead of showing.
 */
package app.ads.mintegral

import android.app.Activity
import android.util.Log
import app.ads.AdLoadListener
import app.ads.AdNetwork
import base.Advertisement
import base.ShowCallback
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

/** One Mintegral interstitial unit (placementId, unitId): loads, then shows once. */
class MintegralAdvertisement(val placementId: String, val unitId: String) : Advertisement {
    private var handler: MBNewInterstitialHandler? = null
    private var loadCallback: AdLoadListener? = null
    private var showCallback: ShowCallback? = null

    private val listener = object : NewInterstitialListener {
        override fun onResourceLoadSuccess(ids: MBridgeIds) {
            loadCallback?.onLoaded(this@MintegralAdvertisement)
        }

        override fun onResourceLoadFail(ids: MBridgeIds, errorMsg: String) {
            Log.d("TAG::", "MintegralAdvertisement load failed: $unitId - $errorMsg")
            // Clearing the handler here makes a later show report a dismissal rather than use the
            // failed handler.
            handler = null
            loadCallback?.onFailed(errorMsg)
        }

        override fun onAdShow(ids: MBridgeIds) {
            showCallback?.onShown(AdNetwork.MINTEGRAL)
        }

        override fun onAdClose(ids: MBridgeIds, info: RewardInfo) {
            handler = null
            showCallback?.onDismissed(AdNetwork.MINTEGRAL)
        }

        override fun onShowFail(ids: MBridgeIds, errorMsg: String) {
            handler = null
            showCallback?.onShowFailed(errorMsg)
        }
    }

    /**
     * Each call replaces loadCallback and handler; since the shared listener reads loadCallback
     * when an event arrives, events reach whichever callback was set last.
     */
    override fun load(activity: Activity, callback: AdLoadListener): Advertisement {
        loadCallback = callback
        handler = MBNewInterstitialHandler(activity, placementId, unitId).also {
            it.setInterstitialVideoListener(listener)
            it.load()
        }
        return this
    }

    /** With nothing loaded the caller is told of a dismissal, so its flow goes on. */
    override fun show(activity: Activity, callback: ShowCallback) {
        val ready = handler
        // isReady also covers a handler whose load has not finished yet.
        if (ready == null || !ready.isReady) {
            callback.onDismissed(AdNetwork.MINTEGRAL)
            return
        }
        showCallback = callback
        ready.show()
    }
}
