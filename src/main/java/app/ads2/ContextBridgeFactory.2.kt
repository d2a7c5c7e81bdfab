package app.ads2

import android.content.Context

object ContextBridgeFactory : (Context) -> ContextBridge {

  /**
   * Creates a new ContextBridge on every call; nothing is cached.
   */
  override fun invoke(context: Context): ContextBridge {
    return ContextBridge(context)
  }
}
