// Stand-in for AppsFlyer's ad-revenue connector (not served on Maven Central): mediation names.
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    googleadmob
}
