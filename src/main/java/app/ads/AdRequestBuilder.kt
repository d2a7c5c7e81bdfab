/*
 * A subclass of the Google Mobile Ads AdRequest.Builder that adds no behavior.
 */
package app.ads

import com.google.android.gms.ads.AdRequest

class AdRequestBuilder : AdRequest.Builder()
