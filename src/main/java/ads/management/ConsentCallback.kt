/*
 * Reacts to consent-flow events by logging analytics and running onDone. Every callback except
 * onMessageShown runs onDone, so showing the message alone never completes the flow.
 */
package ads.management

import android.app.Activity
import com.google.android.ump.FormError
import ads.callback.ConsentListener
import app.analytics.AnalyticsLogger
import app.tasks.DelayedCloseRunnable

internal class ConsentCallback(
    private val activity: Activity,
    private val onDone: DelayedCloseRunnable
) : ConsentListener {

    override fun onMessageShown() {
        AnalyticsLogger.logEvent(activity, "cmp_message_show")
    }

    override fun onSomeOptions(p0: Int, p1: Int) {
        // The purpose and vendor counts are sent as strings under the keys shown.
        AnalyticsLogger.logEvent(activity, "consent_some_options", hashMapOf(
            "purpose_amout" to p0.toString(),
            "vendors_amout" to p1.toString()
        ))
        onDone.run()
    }

    override fun onAllFailed() {
        AnalyticsLogger.logEvent(activity, "consent_all_failed")
        onDone.run()
    }

    override fun onFormError(formError: FormError) {
        onDone.run()
    }

    override fun onConsentResult(result: Boolean) {
        // The success event is logged only when result is false; onDone runs in both cases.
        if (!result) {
            AnalyticsLogger.logEvent(activity, "consent_all_success")
        }
        onDone.run()
    }

    override fun onDismissed() {
        onDone.run()
    }
}
