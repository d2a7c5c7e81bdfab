/*
 * Forwards a successful interstitial load to the caller and, on failure, moves a waterfall of
 * config entries forward for one unit key. With a positive retryCount from the loader's config,
 * the retry runs through retryLoadContinuation on the host activity's lifecycle scope. Otherwise
 * the failed entry is removed from the shared list and loadAdsByUnitKey is called again at once.
 */
package ads.management

import adconfig.ConfigEntry
import android.app.Activity
import androidx.lifecycle.lifecycleScope
import app.ads.AdLoadListener
import base.Advertisement
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.launch

class PreloadInterstitialLoadListener(
    private val listener: AdLoadListener?,
    private val activity: Activity,
    private val loader: InterstitialLoader,
    private val list: MutableList<ConfigEntry>,
    private val entry: ConfigEntry,
    private val unitKey: String
) : AdLoadListener {
    override fun onAdLoaded(ad: Advertisement) {
        listener?.onAdLoaded(ad)
    }

    override fun onAdLoadFailed(error: String) {
        val hostActivity = activity as AppCompatActivity?

        val retryCount = loader.configHolder.getConfig()?.settings?.retryCount ?: 0

        if (retryCount > 0) {
            hostActivity?.lifecycleScope?.launch {
                retryLoadContinuation(
                    retryCount,
                    list,
                    entry,
                    loader,
                    activity,
                    unitKey,
                    listener,
                )
            }
        } else {
            list.remove(entry)
            loader.loadAdsByUnitKey(activity, unitKey, list, listener)
        }
    }

}
