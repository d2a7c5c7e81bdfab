/*
 * Copies cookies held in a java.net.CookieManager onto an outgoing HttpURLConnection as request
 * headers for that connection's URL.
 */
package ad.view;

import androidx.annotation.NonNull;

import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CookieInjector {
    
    /**
     * Shared instance, volatile so a value written on one thread is seen by others.
     */
    public static volatile CookieInjector instance;
    public final CookieManager cookieManager;

    public CookieInjector(@NonNull CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    public final void applyCookies(@NonNull HttpURLConnection httpURLConnection) {
        
        Map<String, List<String>> hashMap = new HashMap<>();
        URLConnection connection = httpURLConnection;
        URI uri = URI.create(connection.getURL().toString());
        try {
            // CookieManager.get returns header names mapped to lists of values, such as a Cookie
            // header; an empty request-header map is passed, so the result depends only on the URI
            // and the stored cookies.
            for (Map.Entry<String, List<String>> entry : this.cookieManager.get(uri, hashMap).entrySet()) {
                String key = (String) entry.getKey();
                for (String value : entry.getValue()) {
                    // addRequestProperty appends rather than replaces, so every value of a header
                    // is kept; it must run before the connection connects.
                    connection.addRequestProperty(key, value);
                }
            }
        } catch (Throwable th) {
            StringBuilder sb = new StringBuilder();
            sb.append("MyTargetCookieManager: Unable to set cookies to urlconnection - ");
            app.report.ViewHelper.logThrowable(th, sb, null);
        }
    }
}
