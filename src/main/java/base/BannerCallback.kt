package base

import android.view.View

/** The outcome of a banner load: its view, or no banner. */
interface BannerCallback {
    fun onBannerLoaded(view: View?)

    fun onBannerFailed()

    /**
     * These two forward to onBannerLoaded and onBannerFailed, the two methods to implement.
     */
    fun onLoaded(view: View?) = onBannerLoaded(view)

    fun onFailed() = onBannerFailed()
}
