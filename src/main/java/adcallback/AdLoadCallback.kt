package adcallback

import android.app.Activity
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.ext.showBanner
import app.ext.showInterstitial
import viewmodel.HomeViewModel

/**
 * Runs once the ad config is read: the splash shows its banner, then its interstitial, and goes
 * on when that is done (or there is none to show).
 */
class AdLoadCallback(
    isSplash: Boolean,
    activity: Activity,
    private val onFinished: Runnable,
    viewModel: HomeViewModel,
    private val fragment: Fragment,
    private val banner: RelativeLayout,
) : Runnable {
    /**
     * The banner request goes out first; onFinished is passed to the interstitial, so the splash
     * moves on only once that ad is over or absent.
     */
    override fun run() {
        fragment.showBanner(banner, "banner_splash")
        fragment.showInterstitial("splash", onFinished)
    }
}
