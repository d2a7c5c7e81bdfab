/*
 * Scans the processes ActivityManager reports in an error state for a not-responding entry with
 * this app's uid, then saves the main thread's stack as an AnrReport, written as a JSON array of
 * frame strings. lastStack is the only state kept between calls, and it changes only when a report
 * is saved. When CrashGuard reports this class as crashing, the scan is skipped. Any Throwable
 * goes to CrashGuard instead of to the caller.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import androidx.datastore.preferences.protobuf.i1_2
import crashguard.CrashGuard
import org.json.JSONArray
import reports.AnrReport
import sdktasks.SdkRunnable
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrDetector {
    /**
     * Error entries with another uid are ignored, so ANRs of other processes never produce a
     * report.
     */
    val UID: Int = Process.myUid()
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    var lastStack: String = ""
    val checkTask = SdkRunnable(3)

    fun checkForAnr(manager: ActivityManager) {
        if (CrashGuard.isCrashing(AnrDetector::class.java)) return
        try {
            val processInErrorStates = manager.processesInErrorState
            if (processInErrorStates != null) {
                for (err in processInErrorStates) {
                    if (err.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && err.uid == UID) {
                        val mainThread = Looper.getMainLooper().thread
                        // The stack is read when this check runs, so it shows where the main
                        // thread is at that moment.
                        val stackTrace = mainThread.stackTrace
                        val stackTraceJson = JSONArray()
                        for (item in stackTrace) {
                            stackTraceJson.put(item.toString())
                        }
                        val stackTraceString = stackTraceJson.toString()
                        // a stack trace already reported is skipped
                        if (stackTraceString != lastStack && i1_2.F(mainThread)) {
                            lastStack = stackTraceString
                            val anrCondition = err.shortMsg
                            AnrReport(anrCondition, stackTraceString).save()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(AnrDetector::class.java, e)
        }
    }
}
