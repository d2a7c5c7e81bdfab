// Stand-in for AppsFlyer's ad-revenue connector (not served on Maven Central): it keeps the
// initialised instance; there is no ad revenue to report here.
package com.appsflyer.adrevenue;

import android.app.Application;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import java.util.Currency;
import java.util.Map;

public class AppsFlyerAdRevenue {
    private static AppsFlyerAdRevenue instance;
    private final Application application;

    private AppsFlyerAdRevenue(Application application) {
        this.application = application;
    }

    public static void initialize(AppsFlyerAdRevenue adRevenue) {
        instance = adRevenue;
    }

    /** Nothing pays here, so no revenue ever reaches it; it would go to AppsFlyer's servers. */
    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork,
            Currency currency, double revenue, Map<String, String> params) {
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
