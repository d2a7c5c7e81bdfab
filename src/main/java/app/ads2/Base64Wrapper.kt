/*
 * Decodes Base64 text to a UTF-8 string after stripping newlines and any leading or trailing
 * whitespace.
 */
package app.ads2

import android.util.Base64

internal class Base64Wrapper {
  fun decodeBase64(encodedString: String): String {
    return try {
      String(
        Base64.decode(encodedString.clean(), Base64.NO_WRAP),
        Charsets.UTF_8
      )
    } catch (e: Exception) {
      // Any decode failure is logged and yields an empty string.
      Logger.error("Cannot decode base64 string $e")
      ""
    }
  }

  private fun String.clean(): String {
    return replace("\n", "").trim { it <= ' ' }
  }
}
