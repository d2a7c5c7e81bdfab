/*
 * On a successful consent info update, opens the privacy options form when show is set. Every
 * shared flag and the reload choice go to the dismiss action, which takes over once the form
 * closes.
 */
package ads.management

import androidx.fragment.app.FragmentActivity
import consent.ConsentCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

internal class PrivacyOptionsListener(
    private val show: Boolean,
    private val helper: ConsentUtils,
    private val activity: FragmentActivity,
    private val resultForm: ConsentCallback,
    private val consentErrorCalled: AtomicBoolean,
    private val consentSuccessCalled: AtomicBoolean,
    private val reload: Boolean,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        // With show false the success is dropped, and no callback on resultForm fires from here.
        if (show) {
            // The shown mark and showOsvMessage come before the privacy options form opens.
            // PrivacyOptionsDismissAction handles what follows.
            ConsentUtils.markConsentMsgShown(activity)
            resultForm.showOsvMessage()
            UserMessagingPlatform.showPrivacyOptionsForm(
                activity,
                PrivacyOptionsDismissAction(consentErrorCalled, resultForm, consentSuccessCalled, helper, activity, reload),
            )
        }
    }
}
