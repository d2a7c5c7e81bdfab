package ads.management

import android.util.Log

/** The loaders' debug log lines (the helpers R8 outlined into app.report's ReportHelper and ViewHelper). */
object LoaderLog {
    /** Logs s + s1 + s3 under the tag s4. */
    @JvmStatic
    fun logDebug(s: String, s1: String, s3: String, s4: String) {
        Log.d(s4, s + s1 + s3)
    }

    @JvmStatic
    fun concatFive(s: String, s1: String, s2: String, s3: String, s4: String): String = s + s1 + s2 + s3 + s4
}
