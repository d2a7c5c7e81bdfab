package app.ads

/** The AdMob request builder, under the name the banner and interstitial code use. */
typealias AdmobRequestBuilder = AdRequestBuilder
