/*
 * Object function turning a Context into a new ContextBridge.
 */
package app.ads2

import android.content.Context

object ContextBridgeFactory : (Context) -> ContextBridge {
    override fun invoke(context: Context) = ContextBridge(context)
}
