/*
 * Picks the placement key to use when a native placement needs a backup, reading placements from
 * the shared config in AdConfigHolder, which is created on first use.
 */
package ads.management

import adconfig.AdConfigHolder
import android.content.Context

class NativeBackupResolver(
    val nativeManagement: NativeLoader
) {

    companion object {
        fun resolveBackupKey(
            context: Context,
            primaryKey: String?
        ): String? {
            if (AdConfigHolder.instance == null) {
                AdConfigHolder.instance = AdConfigHolder(context)
            }
            val config = AdConfigHolder.instance!!.getConfig()
            // The primary's own backupKey wins if that placement exists and is enabled; otherwise
            // the fixed native_banner_backup placement is tried, and null means neither is
            // enabled.
            config?.placements?.get(primaryKey)?.let { primary ->
                val backupKey = primary.backupKey
                if (backupKey != null) {
                    val backup = config?.placements?.get(backupKey)
                    if (backup != null && backup.enabled) {
                        return backupKey
                    }
                }
            }
            val fallback = config?.placements?.get("native_banner_backup")

            if (fallback != null && fallback.enabled) {
                return "native_banner_backup"
            }
            return null
        }
    }
}
