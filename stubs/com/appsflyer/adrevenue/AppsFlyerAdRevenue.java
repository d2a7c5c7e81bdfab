// Stand-in for AppsFlyer's ad-revenue connector (not served on Maven Central): it keeps the
// initialised instance; there is no ad revenue to report here.
package com.appsflyer.adrevenue;

import android.app.Application;

public class AppsFlyerAdRevenue {
    private static AppsFlyerAdRevenue instance;
    private final Application application;

    private AppsFlyerAdRevenue(Application application) {
        this.application = application;
    }

    public static void initialize(AppsFlyerAdRevenue adRevenue) {
        instance = adRevenue;
    }

    public static class Builder {
        private final Application application;

        public Builder(Application application) {
            this.application = application;
        }

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue(application);
        }
    }
}
