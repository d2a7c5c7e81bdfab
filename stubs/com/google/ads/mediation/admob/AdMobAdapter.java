// Stand-in for Google Mobile Ads (not served on Maven Central): the key for AdMob's network
// extras (the collapsible-banner flag).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
