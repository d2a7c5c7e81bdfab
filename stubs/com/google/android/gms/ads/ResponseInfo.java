// Stand-in for Google Mobile Ads (not served on Maven Central): which ad source served an ad.
package com.google.android.gms.ads;

public interface ResponseInfo {
    AdapterResponseInfo getLoadedAdapterResponseInfo();
}
