/*
 * A web view whose touch listener is rebuilt each time a client is set, taking its touch handler
 * from an AdWebViewClient.
 */
package app.ads2

import android.content.Context
import android.webkit.WebViewClient
import app.controls.BrakePedalTouchListener

/**
 * WebView, передающий касания обработчику, который хранит его клиент.
 */
class TouchAwareWebView(context: Context): ContextBridge(context) {

    companion object {
        val DEFAULT_FLAG = 0
    }

    override fun setWebViewClient(client: WebViewClient) {
        super.setWebViewClient(client)
        val mBrowser = (client as? AdWebViewClient)
        // A client of any other type gets a listener with a null handler.
        setOnTouchListener(BrakePedalTouchListener(mBrowser?.touchHandler ?: null, 2))
    }
}
