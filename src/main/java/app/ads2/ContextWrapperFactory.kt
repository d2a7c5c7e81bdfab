/*
 * Creates a new TouchAwareWebView bound to whichever Context the caller passes in.
 */
package app.ads2

import android.content.Context

object ContextWrapperFactory : (Context) -> TouchAwareWebView {
    override fun invoke(ctx: Context): TouchAwareWebView = TouchAwareWebView(ctx)
}
