/*
 * Handles a successful consent info update by branching on the reported status and reporting to
 * the result callback. NOT_REQUIRED and UNKNOWN end at once, while REQUIRED marks the message
 * shown and loads the consent form. OBTAINED reports full consent, or reloads the form when
 * canLoadForm allows, or otherwise reports how many consents were granted. The two atomic flags
 * are passed on to the form action and the error handler, so those objects share them.
 */
package ads.management

import android.app.Activity
import app.ads.ConsentCallback
import app.callbacks.CallbackAdapter
import app.view.DelegatingCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

internal class ConsentSuccessListener(
    private val consentInformation: ConsentInformation,
    private val resultForm: ConsentCallback,
    private val helper: ConsentUtils,
    private val activity: Activity,
    private val forceShow: Boolean,
    private val canLoadForm: Boolean,
    private val consentSuccessCalled: AtomicBoolean,
    private val consentErrorCalled: AtomicBoolean,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        when (consentInformation.consentStatus) {
            ConsentInformation.ConsentStatus.NOT_REQUIRED,
            ConsentInformation.ConsentStatus.UNKNOWN,
            -> resultForm.onConsentNotRequired()
            // The shown mark and onConsentFormShowing are issued before the form load starts, so
            // they happen even when loading then fails.
            ConsentInformation.ConsentStatus.REQUIRED -> {
                ConsentUtils.markConsentMsgShown(activity)
                resultForm.onConsentFormShowing()
                // forceShow is passed as the action's reload argument, and the action dispatches
                // only if consentSuccessCalled is true when it runs.
                val formAction = ConsentFormAction(consentSuccessCalled, helper, activity, resultForm, forceShow)
                val errorHandler = OnboardingActionHandler(0, consentErrorCalled, resultForm)
                UserMessagingPlatform.loadConsentForm(
                    activity,
                    CallbackAdapter(6, activity, errorHandler, formAction),
                    DelegatingCallback(errorHandler, 9),
                )
            }
            ConsentInformation.ConsentStatus.OBTAINED -> {
                if (ConsentUtils.hasFullConsent(activity)) {
                    // Already have full consent
                    resultForm.onConsentObtained(forceShow)
                } else if (canLoadForm) {
                    // Show form again
                    ConsentUtils.markConsentMsgShown(activity)
                    resultForm.onConsentFormShowing()
                    val retryAction = ConsentFormRetryAction(consentSuccessCalled, helper, activity, resultForm, forceShow)
                    val errorHandler = ConsentErrorHandler(0, consentErrorCalled, resultForm)
                    UserMessagingPlatform.loadConsentForm(
                        activity,
                        CallbackAdapter(6, activity, errorHandler, retryAction),
                        DelegatingCallback(errorHandler, 9),
                    )
                } else {
                    // Reached only with OBTAINED, no full consent and canLoadForm false. For
                    // example, 0 purposes and 0 vendors gives onNoConsent, while 3 purposes and 0
                    // vendors gives onPartialConsent(3, 0).
                    if (ConsentUtils.countPurposeConsents(activity) == 0 && ConsentUtils.countVendorConsents(activity) == 0) {
                        resultForm.onNoConsent()
                    } else {
                        resultForm.onPartialConsent(
                            ConsentUtils.countPurposeConsents(activity),
                            ConsentUtils.countVendorConsents(activity),
                        )
                    }
                }
            }
        }
    }
}
