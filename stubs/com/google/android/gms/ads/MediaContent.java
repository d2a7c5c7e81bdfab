// Stand-in for Google Mobile Ads (not served on Maven Central): a native ad's video or image.
package com.google.android.gms.ads;

public interface MediaContent {
}
