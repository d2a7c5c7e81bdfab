/*
 * Adapts an optional Runnable to a load listener, running it on success and on failure alike.
 */
package ads.management

import app.ads.AdListener
import app.ads.AdUnit

internal class RunnableAdListener(
    private val onFinish: Runnable?,
) : AdListener {
    override fun onAdLoaded(adUnit: AdUnit) {
        onFinish?.run()
    }

    override fun onAdFailedToLoad(error: String) {
        onFinish?.run()
    }
}
