// Stand-in for AppsFlyer's ad-revenue connector (not served on Maven Central): it is initialised;
// there is no ad revenue to report here.
package com.appsflyer.adrevenue;

import android.app.Application;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import java.util.Currency;
import java.util.Map;

public class AppsFlyerAdRevenue {
    /**
     * Empty in this stub; the real connector sets up ad-revenue reporting.
     */
    public static void initialize(AppsFlyerAdRevenue adRevenue) {
    }

    /** Nothing pays here, so no revenue ever reaches it; it would go to AppsFlyer's servers. */
    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork,
            Currency currency, double revenue, Map<String, String> params) {
    }

    public static class Builder {
        public Builder(Application application) {
        }

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue();
        }
    }
}
