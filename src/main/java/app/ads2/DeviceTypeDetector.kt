/*
 * Classifies the device as chromebook, watch, tv, tablet or phone from system features, UI mode,
 * screen size and build fields, falling back to phone when resources or the package manager are
 * unavailable.
 */
package app.ads2

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build

class DeviceTypeDetector(val context: Context) {

    fun getDeviceType(): String {
        val config = context.resources?.configuration ?: return "phone"
        val mode = config.uiMode and Configuration.UI_MODE_TYPE_MASK
        val screenSize = config.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        val pm = context.packageManager ?: return "phone"

        // Checks run in order and the first match wins, so an Amazon device reporting the
        // television feature yields "tv", not "tablet".
        return when {
            pm.hasSystemFeature("org.chromium.arc.device_management") ||
            (Build.BRAND == "chromium" && Build.MANUFACTURER == "chromium") ||
            Build.DEVICE?.matches(".+_cheets".toRegex()) == true -> "chromebook"
            pm.hasSystemFeature(PackageManager.FEATURE_WATCH) || 
                mode == Configuration.UI_MODE_TYPE_WATCH -> "watch"
            pm.hasSystemFeature(PackageManager.FEATURE_TELEVISION) || 
                mode == Configuration.UI_MODE_TYPE_TELEVISION -> "tv"
            // Any Amazon device not matched above counts as a tablet, whatever its screen size.
            Build.MANUFACTURER?.equals("Amazon", true) == true ||
                screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE -> "tablet"
            else -> "phone"
        }
    }
}
