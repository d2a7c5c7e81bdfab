/*
 * Presents a full-screen native ad by starting FullscreenNativeActivity with a placement key and
 * mode, then reports the dismissal back to the caller. show stores the callback and registers on
 * the default EventBus before launching. When an OnFullScreenAdDismiss event arrives on the main
 * thread, the callback gets onDismissed once and the object unregisters. register loads nothing
 * and reports itself as loaded straight away.
 */
package ads.management

import advertising.Advertisement
import advertising.ShowCallback
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.veltelix.ads.ads.FullscreenNativeActivity
import com.veltelix.ads.ads.utility.OnFullScreenAdDismiss
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FullscreenNativeAdLauncher(
    private val context: Context,
    private val placementKey: String,
) : Advertisement {

    val mode: String? = null

    private var listener: ShowCallback? = null

    override fun show(activity: Activity, callback: ShowCallback) {
        listener = callback
        EventBus.getDefault().register(this)

        // When mode is null, the extras carry after_showing_interstitial.
        val safeMode = mode ?: "after_showing_interstitial"

        val extras = Bundle().apply {
            putString("BUNDLE_PLACEMENT_KEY", placementKey)
            putString("BUNDLE_MODE_KEY", safeMode)
        }

        val intent = Intent(
            activity,
            FullscreenNativeActivity::class.java
        ).apply {
            putExtras(extras)
        }

        (activity as FragmentActivity).startActivity(intent)
        // Zero enter and exit animations make the activity appear with no transition.
        activity.overridePendingTransition(0, 0)

    }

    override fun register(
        activity: Activity,
        loadListener: InterstitialLoader.PreloadInterstitialLoadListener,
    ): Advertisement {

        // Reports success synchronously, before show is ever called.
        loadListener.onAdLoaded(this)

        return this
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OnFullScreenAdDismiss?) {
        if (event != null) {
            // The listener is cleared after one notification. A later event reaches nothing until
            // show registers again.
            listener?.onDismissed(AdNetwork.ADMOB)
            listener = null
            EventBus.getDefault().unregister(this)
        }
    }

}
