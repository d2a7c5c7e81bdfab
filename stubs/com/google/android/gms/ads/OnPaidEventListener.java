// Stand-in for Google Mobile Ads (not served on Maven Central): nothing pays here, so it is never
// called.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
