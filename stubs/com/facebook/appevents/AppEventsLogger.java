// Stand-in for the Facebook SDK's app events (served, but it cannot start without a Facebook app
// id, which the app does not have). There is no server here: each event goes to the log under the
// tag "AppEventsLogger".
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.i("AppEventsLogger", eventName + " " + (parameters == null ? "{}" : parameters.toString()));
    }
}
