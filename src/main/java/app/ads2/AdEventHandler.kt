/*
 * Routes ad events to the AdUnitView it wraps. A presentation starts tracking through the view's
 * response data, while close and message events are passed straight to the view. Images are bound
 * through the response's image binder, and recordStartTime and scheduleTimeout set timing state on
 * the same view.
 */
package app.ads2

import android.app.Activity
import android.widget.ImageView

internal class AdEventHandler(private val adView: AdUnitView) : AdEventListener {

  fun recordStartTime() {
    adView.startTimeMillis = System.currentTimeMillis()
    // Stores -1 when the context is not an Activity, so no orientation is kept.
    adView.requestedOrientation = if (adView.context is Activity) {
      (adView.context as Activity).requestedOrientation
    } else {
      -1
    }
  }

  override fun onPresented() {
    val webViewHolder = adView.webViewContainer?.getWebView()
    // Tracking runs only with a web view present and a state other than 3.
    if (adView.state != 3
      && webViewHolder != null) {
      (adView.responseData as ResponseData).run {
        val impressions = emptyList<Impression>()
        track(adView.state, webViewHolder, impressions)
      }
    }
  }

  override fun onClose() {
    adView.close()
  }

  fun scheduleTimeout() {
    // TimeoutTask runs after 15000 ms.
    adView.scheduler.schedule(
      delay = 15000,
      runnable = TimeoutTask(adUnitView = adView)
    )
  }

  override fun onMessage(message: String) {
    adView.handleMessage(message)
  }

  override fun attachImage(view: ImageView) {
    (adView.responseData as ResponseData).container?.content?.imageBinder?.bindImage(view)
  }

}
