/*
 * Runs app-wide ad startup in a fixed order: it activates AppMetrica when a key is set, installs
 * the loader singletons and the shared AdConfigHolder, and then either finishes at once or starts
 * Google Mobile Ads. Completion goes through one wrapped runnable, guard. Guard is run directly
 * when the ad config is not configured and is otherwise handed to the MobileAds initialization
 * listener. The loader singletons are replaced on every call to start.
 */
package ads.management

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.os.Build
import android.os.Process
import android.webkit.WebView
import app.resources.AdmobOpenAdLoader
import ads.config.AdConfigHolder
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import app.ads.InitializationListener
import app.fragment.exception.TimedRunnable
import settings.AdSettings

/**
 * Initializes AppMetrica, the ad loaders and AdMob, then runs the callback.
 *
 * @param application Application context
 * @param activity Current Activity
 * @param onComplete Runnable to invoke after initialization
 */
class AdInitCoroutine(
    private val application: Application,
    private val activity: Activity,
    private val onComplete: Runnable
) {

    fun start() {
        // onComplete is wrapped in TimedRunnable and then OnceRunnable, and both exit paths below
        // use this same guard object.
        val guard = OnceRunnable(TimedRunnable(20, activity, onComplete))
        val app = application

        // Initialize AppMetrica
        val ams = AdSettings.getInstance()
        // AppMetrica is activated only when a key is configured; a null key skips analytics
        // without affecting ad setup.
        ams.appMetricaKey?.let {
            val config = AppMetricaConfig.newConfigBuilder(it).build()
            AppMetrica.activate(app.applicationContext, config)
        }
        val settings = AdSettings.getInstance()

        // Initialize Loader classes
        AdmobOpenAdLoader.instance = AdmobOpenAdLoader(app)
        OpenAdLoader.instance = OpenAdLoader(app)
        AdsManager.instance = AdsManager(app)
        // The holder is created only if absent, so one made earlier, for example by AdCache or a
        // lazy SwitchSupplier, is kept.
        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = AdConfigHolder(app)
        }

        val config = AdConfigHolder.instance!!
        // Without configuration, completion runs immediately, and neither the WebView suffix nor
        // MobileAds is set up.
        if (!config.isConfigured()) {
            guard.run()
            return
        }

        // Workaround for WebView on multi-process apps
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // processName stays null if the lookup throws or no entry matches this pid, and a null
            // name skips the suffix.
            var processName: String? = null
            try {
                val activityManager = app.getSystemService("activity") as ActivityManager
                val list = activityManager.runningAppProcesses
                if (list != null) {
                    for (info in list) {
                        if (info.pid == Process.myPid()) {
                            processName = info.processName
                            break
                        }
                    }
                }
            } catch (_: Exception) {}

            // The main process is named after the package, so only secondary processes get a
            // separate WebView data directory. Android requires the suffix before any WebView
            // exists in the process, so this step comes before MobileAds.initialize.
            if (processName != null && app.packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // Initialize Google Mobile Ads
        MobileAds.initialize(app, InitializationListener(guard))
        // Test device ids come from AdSettings and are applied after initialization has been
        // started.
        val reqConfig = RequestConfiguration.Builder()
            .setTestDeviceIds(settings.testDeviceIds)
            .build()
        MobileAds.setRequestConfiguration(reqConfig)
    }
}
