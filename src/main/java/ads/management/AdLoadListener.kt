/*
 * Adapts an ad load callback: an error first calls onLoadFailed on the ad manager for the
 * activity, and then either outcome runs onDone.
 */
package ads.management

import androidx.fragment.app.FragmentActivity
import tasks.DispatchTask

internal class AdLoadListener(
    private val activity: FragmentActivity,
    private val adManager: AdTemplateConfig,
    private val onDone: DispatchTask
) : AdLoadCallback<Unit> {

    override fun onError(throwable: NullPointerException) {
        adManager.onLoadFailed(activity)
        onDone.run()
    }

    override fun onSuccess(data: Unit) {
        onDone.run()
    }
}
