package ads.management

import android.util.Log

/** The loaders' debug log lines. */
object LoaderLog {
    /** Logs start + key + end under the tag. */
    @JvmStatic
    fun logDebug(start: String, key: String, end: String, tag: String) {
        // Callers build the message in three parts; they are joined with no separator.
        Log.d(tag, start + key + end)
    }

    /**
     * Joins five parts with no separator.
     */
    @JvmStatic
    fun concatFive(s: String, s1: String, s2: String, s3: String, s4: String): String = s + s1 + s2 + s3 + s4
}
