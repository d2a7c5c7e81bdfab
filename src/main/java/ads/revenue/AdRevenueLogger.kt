/*
 * Turns an ad's paid-event value into a purchase event: logAdRevenue converts micros to a currency
 * amount and logs it through an AppEventsLogger that appEventsLazy creates on first use.
 */
package ads.revenue

import ads.management.SwitchSupplier
import android.content.Context
import android.util.Log
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdValue
import common.LazyFactory
import java.math.BigDecimal
import java.util.Currency

class AdRevenueLogger(val context: Context) {

    val appEventsLazy = LazyFactory.create(SwitchSupplier(this, 1))
    private val appEvents: AppEventsLogger
        get() =
            appEventsLazy.value as AppEventsLogger

    fun logAdRevenue(adValue: AdValue) {
        // Micros are millionths of a unit, so 1,500,000 micros becomes 1.5.
        val revenue = adValue.getValueMicros().toDouble() / 1000000
        val currency = Currency.getInstance(adValue.getCurrencyCode())
        // The BigDecimal is built from the string, so 1.5 stays exactly 1.5 rather than becoming
        // the double's binary expansion.
        appEvents.logPurchase(BigDecimal(revenue.toString()), currency)
        Log.d("FacebookRevenue", "Revenue - Facebook - $revenue ${currency.currencyCode}")
    }
}
