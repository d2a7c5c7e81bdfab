/*
 * Turns the dismissal of the privacy options form into one ConsentCallback result, guarded by two
 * flags that it shares with its creator.
 */
package ads.management

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import consent.ConsentCallback
import java.util.concurrent.atomic.AtomicBoolean

/** When the privacy options form closes: an error is reported once, else the choices are. */
internal class PrivacyOptionsDismissAction(
    private val consentErrorCalled: AtomicBoolean,
    private val resultForm: ConsentCallback,
    private val consentSuccessCalled: AtomicBoolean,
    private val helper: ConsentUtils,
    private val activity: Activity,
    private val reload: Boolean,
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        if (error != null) {
            // getAndSet(false) lets a dismissal report only while its flag is still true, so any
            // later one does nothing; reload is passed on as hadConsent.
            if (consentErrorCalled.getAndSet(false)) resultForm.onConsentFormError(error)
        } else if (consentSuccessCalled.getAndSet(false)) {
            ConsentUtils.dispatchConsent(activity, resultForm, reload)
        }
    }
}
