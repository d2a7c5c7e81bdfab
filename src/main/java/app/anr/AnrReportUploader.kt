/*
 * Reads saved ANR reports, keeps the valid ones, sorts them with SelectorComparator(4) and passes
 * up to five of them to i1_2.T under the name "anr_reports". The UploadCallback receives the full
 * sorted list, not just the five. The method does nothing when CrashGuard flags this class or when
 * f0_2.x() is true. Any Throwable goes to CrashGuard.
 */
package app.anr

import androidx.datastore.preferences.protobuf.i1_2
import app.upload.UploadCallback
import collections.CollectionUtils
import com.facebook.internal.e0_2
import com.facebook.internal.f0_2
import crashguard.CrashGuard
import org.json.JSONArray
import reports.AnrReport
import sorting.SelectorComparator
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportUploader {
    val started = AtomicBoolean(false)

    fun sendSavedReports() {
        if (CrashGuard.isCrashing(AnrReportUploader::class.java)) return
        try {
            if (f0_2.x()) {
                return
            }
            val direct = i1_2.z()
            // A null directory or a null listing gives an empty array, so the call still goes
            // ahead with zero reports.
            val reports = (direct?.listFiles(e0_2(1)) ?: arrayOf()).map { AnrReport(it) }.filter { it.isValid() }
            val validReports = CollectionUtils.sortedWith(SelectorComparator(4), reports)

            // at most the first five reports are sent
            val jsonArray = JSONArray()
            for (i in 0 until minOf(validReports.size, 5)) {
                jsonArray.put(validReports[i])
            }
            i1_2.T(
                "anr_reports",
                jsonArray,
                UploadCallback(validReports, 1)
            )
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(AnrReportUploader::class.java, e)
        }
    }
}
