/*
 * Shows a splash ad by adding a new RelativeLayout to the activity's content view and passing it
 * with bidToken to the holder's handler.
 */
package app.splash

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.ads.SplashAdBase

class SplashAd : SplashAdBase {

    protected constructor() : super(null, null)

    /**
     * Must be assigned before showAd reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bidToken: String
    override fun showAd(context: Context) {
        // When splashHolder is null, no layout is added.
        splashHolder?.let {
            val relativeLayout = RelativeLayout(activity)
            val decorView: ViewGroup = activity.window.decorView.findViewById(android.R.id.content)
            decorView.addView(relativeLayout)
            val token = bidToken
            it.splashHandler?.show(relativeLayout, token)
        }
    }
}
