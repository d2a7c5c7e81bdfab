/*
 * Banner callback: once the ad is loaded, it marks the ad manager's load as finished, shows the ad
 * if a show was pending and makes the container invisible. Once the ad is shown, it passes the
 * shimmer layout to w_2.f0 and posts DispatchTask 22 to run two seconds later.
 */
package ads.management

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.work.w_2
import ads.callback.BannerCallback
import com.facebook.shimmer.ShimmerFrameLayout
import tasks.DispatchTask

internal class ShimmerAdCallback(
    private val loadingLayout: ShimmerFrameLayout,
    private val fragment: Fragment,
    private val adManager: AdTemplateConfig,
    private val activity: FragmentActivity,
    private val container: ViewGroup
) : BannerCallback {

    override fun onAdLoaded() {
        adManager.adLoadFinished = true
        if (adManager.showPending) {
            adManager.showAd(activity)
        }
        container.visibility = View.INVISIBLE
    }

    override fun onAdShown(view: View) {
        w_2.f0(loadingLayout)
        Handler().postDelayed(DispatchTask(22, fragment, adManager), 2 * 1000L)
    }
}
