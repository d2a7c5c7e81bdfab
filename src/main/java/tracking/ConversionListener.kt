/*
 * Logs AppsFlyer's conversion and attribution callbacks, failures included, only when debug is
 * true; otherwise each callback does nothing.
 */
package tracking

import android.util.Log
import com.appsflyer.AppsFlyerConversionListener

/** Receives AppsFlyer's attribution results; in debug they are logged. */
class ConversionListener(private val debug: Boolean) : AppsFlyerConversionListener {
    /**
     * The map is nullable and is logged as it arrives, printing "null" when absent.
     */
    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        if (debug) Log.d("AppsFlyer", "conversion: $data")
    }

    override fun onConversionDataFail(error: String?) {
        if (debug) Log.d("AppsFlyer", "conversion failed: $error")
    }

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
        if (debug) Log.d("AppsFlyer", "attribution: $data")
    }

    override fun onAttributionFailure(error: String?) {
        if (debug) Log.d("AppsFlyer", "attribution failed: $error")
    }
}
