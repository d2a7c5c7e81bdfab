/*
 * Calling it installs a new CookieManager as the JVM-wide default CookieHandler, accepting cookies
 * only from the server that set them.
 */
package app.ads2

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

private class CookieHandlerSetup : () -> Unit {
  override fun invoke() {
    val cookieManager = CookieManager().apply {
      setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
    }
    // Replaces any earlier default, so calling again drops cookies held by the previous manager's
    // store.
    CookieHandler.setDefault(cookieManager)
  }

  companion object {
    val COOKIE_HANDLER_SETUP = CookieHandlerSetup()
  }
}
