package ads.management

import android.app.Activity
import android.content.Context
import analytics.AnalyticsLogger
import consent.ConsentCallback

/**
 * Reads the user's consent choices, which the consent form stores as IAB TCF strings (one '0' or
 * '1' per purpose or vendor) in the default shared preferences.
 */
class ConsentUtils {
    companion object {
        /**
         * This is the default shared preferences file. A missing key reads as "", which counts as
         * no consent.
         */
        private fun consents(context: Context, key: String) =
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
                .getString(key, "") ?: ""

        /**
         * "1101" gives 3.
         */
        fun countPurposeConsents(context: Context) = consents(context, "IABTCF_PurposeConsents").count { it == '1' }

        fun countVendorConsents(context: Context) = consents(context, "IABTCF_VendorConsents").count { it == '1' }

        /** Consent to store and access information on the device, the first purpose. */
        fun hasConsent(context: Context) = consents(context, "IABTCF_PurposeConsents").startsWith("1")

        /**
         * "111" is full consent, "101" is not, and an empty string is not.
         */
        fun hasFullConsent(context: Context) =
            consents(context, "IABTCF_PurposeConsents").let { it.isNotEmpty() && '0' !in it }

        fun markConsentMsgShown(activity: Activity) {
            AnalyticsLogger.logEvent(activity, "cmp_message_show")
        }

        /** Tells the screen what the user chose once the form is closed. */
        fun dispatchConsent(activity: Activity, callback: ConsentCallback, hadConsent: Boolean) {
            val purposes = countPurposeConsents(activity)
            val vendors = countVendorConsents(activity)
            // Full consent is checked first. No purpose and no vendor consented means all refused.
            // Anything else is partial.
            when {
                hasFullConsent(activity) -> callback.onConsentAllSuccess(hadConsent)
                purposes == 0 && vendors == 0 -> callback.onConsentAllFailed()
                else -> callback.onConsentSomeOptions(purposes, vendors)
            }
        }
    }
}
