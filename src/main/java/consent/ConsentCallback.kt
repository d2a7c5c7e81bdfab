package consent

import com.google.android.ump.FormError

/** What a screen hears back from the consent step. */
interface ConsentCallback {
    /**
     * FormError comes from the UMP SDK and carries its error code and message.
     */
    fun onConsentFormError(error: FormError)

    fun onConsentAllFailed()

    fun onConsentSomeOptions(purposeCount: Int, vendorCount: Int)

    fun onConsentAllSuccess(userChoiceChanged: Boolean)

    fun onConsentClosed()

    /** The consent message is about to show. */
    fun showOsvMessage()
}
