package ads.management

/**
 * Unit blocking: a unit whose request the network rejected as invalid is not requested again
 * this session.
 */
class AdManager {
    private val blocked = HashSet<String>()

    fun isBlocked(unitId: String): Boolean = unitId in blocked

    companion object {
        @JvmStatic
        var instance: AdManager? = null
    }
}
