/*
 * Click handler for a native app ad: logs an install-button click event, then hands the ad view
 * and app to NativeAppAd.openApp.
 */
package app.ads.nativead

import android.view.View
import analytics.AnalyticsLogger
import com.veltelix.ads.NativeAdView
import com.veltelix.ads.ads.veltelix.NativeApp

class InstallClickListener(
    val view: NativeAdView,
    val owner: NativeAppAd,
    val app: NativeApp
) :
    View.OnClickListener {
    override fun onClick(clickedView: View?) {
        AnalyticsLogger.logEvent(view.context, "click_button_install_native_app")
        NativeAppAd.openApp(view, app)
    }
}
