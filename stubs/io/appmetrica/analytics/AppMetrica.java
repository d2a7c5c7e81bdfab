// Stand-in for the AppMetrica SDK (served, but it refuses to start with the app's placeholder API
// key). There is no server here: reported events go to the log under the tag "AppMetrica".
package io.appmetrica.analytics;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public final class AppMetrica {
    private static AppMetricaConfig config;

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig appMetricaConfig) {
        config = appMetricaConfig;
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        if (config != null) {
            Log.i("AppMetrica", eventName + " " + attributes);
        }
    }
}
