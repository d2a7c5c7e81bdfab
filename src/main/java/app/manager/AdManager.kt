package app.manager

import com.google.android.gms.ads.AdError

/**
 * Unit blocking: a unit whose request the network rejected as invalid is not requested again
 * this session.
 */
class AdManager {
    /**
     * Only grows and lives in memory, so blocks last until the process ends.
     */
    private val blocked = HashSet<String>()

    fun isBlocked(unitId: String): Boolean = unitId in blocked

    /** Records a failed load; an invalid request (code 1) blocks the unit. */
    fun onLoadFailed(unitId: String?, error: AdError) {
        // Null unit ids and every other error code are ignored.
        if (unitId != null && error.code == ERROR_CODE_INVALID_REQUEST) blocked.add(unitId)
    }

    fun reportLoadError(unitId: String?, error: AdError) = onLoadFailed(unitId, error)

    companion object {
        private const val ERROR_CODE_INVALID_REQUEST = 1

        // Stays null until assigned, so getInstance can return null.
        @JvmField
        var instance: AdManager? = null

        @JvmStatic
        fun getInstance(): AdManager? = instance
    }
}
