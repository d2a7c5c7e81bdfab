package controls

import android.content.Context
import adconfig.AdConfigHolder

/**
 * A missing config, placement or flag counts as not allowed.
 */
object AdChoicesMenuView {
    /** Whether the ad config enables the placement. */
    fun isAllowed(context: Context, placement: String): Boolean =
        AdConfigHolder.getInstance(context).getConfig()?.placements?.get(placement)?.enabled == true
}
