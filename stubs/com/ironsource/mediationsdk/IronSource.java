// Stand-in for the IronSource mediation SDK (an ad network, not served): it takes the activity
// lifecycle calls that the SDK needs and has no ads to run.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {
    private IronSource() {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
