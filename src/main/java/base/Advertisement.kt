package base

import android.app.Activity
import app.ads.AdLoadListener

/** One full-screen ad of one network: loads itself, then shows. */
interface Advertisement {
    /**
     * Returns an Advertisement, so a further call can be chained on the result.
     */
    fun load(activity: Activity, callback: AdLoadListener): Advertisement

    fun show(activity: Activity, callback: ShowCallback)
}
