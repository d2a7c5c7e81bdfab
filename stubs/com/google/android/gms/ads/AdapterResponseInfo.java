// Stand-in for Google Mobile Ads (not served on Maven Central): one ad source's response.
package com.google.android.gms.ads;

public interface AdapterResponseInfo {
    String getAdSourceId();
}
