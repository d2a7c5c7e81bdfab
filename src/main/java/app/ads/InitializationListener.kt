/*
 * Logs each mediation adapter's name, description and latency once the ads SDK finishes
 * initializing, then runs the optional DismissRunnable.
 */
package app.ads

import android.util.Log
import app.manager.DismissRunnable
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class InitializationListener(
    private val callback: DismissRunnable?
) : OnInitializationCompleteListener {

    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        val statusMap = initializationStatus.adapterStatusMap
        val keys: Iterator<String> = statusMap.keys.iterator()
        while (keys.hasNext()) {
            val adapterClass = keys.next()
            // The key comes from the map's own key set, so the lookup finds an entry.
            val status = statusMap[adapterClass]
            Log.d(
                "TAG::",
                java.lang.String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass,
                    status!!.description,
                    status.latency
                )
            )
        }
        
        // Runs after the loop, so the callback fires only once every adapter status has been
        // logged; a null callback is skipped.
        callback?.run()
    }
}
