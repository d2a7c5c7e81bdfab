/*
 * Holds seven nullable privacy fields, with equality, copy and toString generated from all of
 * them.
 */
package app.ads2

import org.json.JSONObject

data class PrivacyBodyFields(
    val openRtbConsent: Int?,

    val whitelistedPrivacyStandardsList: List<Any>?,

    val openRtbGdpr: Int?,

    val openRtbCoppa: Int?,

    val privacyListAsJson: JSONObject?,

    val piDataUseConsent: String?,

    val tcfString: String?,
)
