/*
 * Function object that runs after the consent form loads. It dispatches the consent result only
 * while the shared success flag is set, and clears the flag atomically in the same step, so a
 * repeated call does nothing.
 */
package ads.management

import android.app.Activity
import app.ads.ConsentCallback
import java.util.concurrent.atomic.AtomicBoolean

internal class ConsentFormAction(
    private val consentSuccessCalled: AtomicBoolean,
    private val helper: ConsentUtils,
    private val activity: Activity,
    private val resultForm: ConsentCallback,
    private val reload: Boolean,
) : () -> Any? {
    override fun invoke(): Any? {
        if (consentSuccessCalled.getAndSet(false)) {
            ConsentUtils.dispatchConsent(activity, resultForm, reload)
        }
        return Unit
    }
}
