/*
 * Turns AdMob paid-impression callbacks into AppsFlyer revenue reports. Each listener class is
 * built for one ad and, on each paid event, passes its ad type label and that ad's unit id to
 * logAdRevenue. The banner and interstitial listeners read the unit id from the ad itself, the
 * native one from the owning AdmobNativeAdvertisement.
 */
package app.ads

import android.content.Context
import android.util.Log
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Currency

/**
 * Reports a paid impression's revenue to AppsFlyer. AdValue gives micros, so 1500000 becomes 1.5
 * in its currency.
 */
fun logAdRevenue(adType: String, adUnit: String?, adValue: AdValue) {
    val revenue = adValue.valueMicros.toDouble() / 1000000
    // Currency.getInstance expects an ISO 4217 code and throws for one it does not know, so
    // nothing is logged for that event.
    val currency = Currency.getInstance(adValue.currencyCode)
    // A null ad unit is sent as an empty string, so the map holds only non-null values.
    val params = hashMapOf("ad_unit" to adUnit.orEmpty(), "ad_type" to adType)
    Log.d("AppsflyerRevenue", "$adType - $adUnit - $revenue ${currency.currencyCode}")
    AppsFlyerAdRevenue.logAdRevenue("admob", MediationNetwork.googleadmob, currency, revenue, params)
}

class InterstitialPaidListener(private val ad: InterstitialAd, context: Context) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) = logAdRevenue("Interstitial", ad.adUnitId, value)
}

class NativePaidListener(ad: NativeAd, private val owner: AdmobNativeAdvertisement, context: Context) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) = logAdRevenue("Native", owner.adUnitId, value)
}

class PaidEventListener(private val adView: AdView, context: Context) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) = logAdRevenue("Banner", adView.adUnitId, value)
}
