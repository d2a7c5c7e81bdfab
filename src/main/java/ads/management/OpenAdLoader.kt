/*
 * Decides whether an open ad may load for a placement key and hands the load to the
 * AdmobOpenAdLoader singleton. Config comes lazily from the shared AdConfigHolder through
 * SwitchSupplier case 0. The Admob loader comes through FeatureSupplier case 0, which throws if
 * that singleton was never set.
 */
package ads.management

import android.app.Activity
import android.app.Application
import app.resources.AdmobOpenAdLoader
import ads.config.AdConfigHolder
import ads.config.ConfigEntry

/**
 * Singleton for loading AdMob open ads for multiple placements.
 */
class OpenAdLoader(application: Application) {
    private val appConfigProvider: Lazy<Any?> = lazy(SwitchSupplier(application, 0))
    private val featureProvider: Lazy<Any?> = lazy(FeatureSupplier(0))

    fun loadOpenAd(placementKey: String, listener: AdLoadListener?) {
        val config = (appConfigProvider.value as AdConfigHolder).config()
        val placement = config?.placements?.get(placementKey)
        // A missing placement gives enabled false and an empty entry key, so the load ends in
        // onError.
        val enabled = placement?.enabled ?: false
        val entryKey = placement?.key ?: ""

        // The first active entry listed under the placement's key is picked, and only when the
        // holder reports that it is configured.
        var activeAd: ConfigEntry? = null
        val entriesConfig = (appConfigProvider.value as AdConfigHolder).config()
        if (entriesConfig != null && (appConfigProvider.value as AdConfigHolder).isConfigured()) {
            val entries = entriesConfig.entries
            if (entries != null && entries.containsKey(entryKey)) {
                val list = entries[entryKey]
                if (list != null) {
                    for (ad in list) {
                        if (ad.active) {
                            activeAd = ad
                            break
                        }
                    }
                }
            }
        }

        // Loading happens only when the placement is enabled and its active entry's network is
        // "admob". Every other case is passed to the listener, if there is one, as a
        // NullPointerException through onError and is never thrown.
        if (enabled && activeAd != null) {
            if (activeAd.network == "admob") {
                (featureProvider.value as AdmobOpenAdLoader).load(entryKey, listener)
            } else {
                listener?.onError(NullPointerException("Load open error, open ads does not configured"))
            }
        } else {
            listener?.onError(NullPointerException("Load open error, open ads does not configured"))
        }
    }

    companion object {
        var instance: OpenAdLoader? = null

        fun getInstance(activity: Activity): OpenAdLoader {
            // When no instance exists, both the Admob loader and this loader are built from the
            // activity's application.
            instance ?: synchronized(this) {
                val application = activity.application
                AdmobOpenAdLoader.Companion.instance = AdmobOpenAdLoader(application)
                instance = OpenAdLoader(application)
            }
            return instance!!
        }
    }
}
