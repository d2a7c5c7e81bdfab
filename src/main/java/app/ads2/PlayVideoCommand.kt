/*
 * Asks the current ad's video protocol to play its video.
 */
package app.ads2

import logging.logError
import logging.logWarning

internal class PlayVideoCommand(private val owner: MessageParser) : () -> Unit {
  override fun invoke() {
    val impression = owner.impression
    if (impression != null) {
      // The impression is treated as an AdUnitRenderer, and a null current ad returns without
      // logging. Errors from the protocol cast or from playVideo are logged as warnings.
      val player = (impression as AdUnitRenderer).currentAd
      if (player != null) {
        try {
          (player.adUnit.viewProtocol as VideoProtocol).playVideo()
        } catch (exception: Exception) {
          logWarning(BridgeTags.TAG, "Invalid play video command: $exception")
        }
      }
      return
    }
    // Reached only when no impression is set.
    logError(
      tag = "NativeBridgeCommand",
      msg = "Impression interface is missing in template play video"
    )
  }
}
