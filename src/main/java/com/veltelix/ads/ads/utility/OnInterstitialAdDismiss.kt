package com.veltelix.ads.ads.utility

/** Posted on the event bus when an interstitial shown after a native template closes. */
class OnInterstitialAdDismiss
