/*
 * Treats the impression marker as a CBImpressionActivity: attach puts the ad content view into
 * that activity and close finishes it.
 */
package app.ads2

import android.util.Log
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import com.chartboost.sdk.view.CBImpressionActivity

class ImpressionViewAdapter(val view: ImpressionMarkerB, val rendererActivityBridge: WebBridge) : ViewCallbacks {
    override fun attach(contentView: AdContentView) {
        val activity = this.view as CBImpressionActivity
        try {
            // A view can have only one parent, so it is detached first; adding it while it still
            // has a parent would throw.
            val viewparent: ViewParent? = contentView.parent
            if (viewparent is ViewGroup) {
                viewparent.removeView(contentView)
            }

            // -1 is MATCH_PARENT for both width and height.
            activity.addContentView(contentView, FrameLayout.LayoutParams(-1, -1))
        } catch (e: Exception) {
            Log.d("CBImpressionActivity", "Cannot attach view to activity: " + e)
        }
    }

    override fun close() {
        (view as CBImpressionActivity).finish()
    }
}
