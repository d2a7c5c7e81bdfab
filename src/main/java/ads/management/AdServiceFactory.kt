/*
 * Builds an InterstitialLoader for kind 0 and a ContextHolder for any other kind.
 */
package ads.management

import android.content.Context

class AdServiceFactory(
    private val context: Context,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> InterstitialLoader(context)
        else -> ContextHolder(context)
    }
}
