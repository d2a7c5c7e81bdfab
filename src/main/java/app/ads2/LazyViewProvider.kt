/*
 * Returns the BannerView2 held in the holder's eventSender value on each call.
 */
package app.ads2

internal class LazyViewProvider(private val element: AdUnitHolder) : () -> BannerView2 {
    override fun invoke(): BannerView2 {
        return element.eventSender.value
    }
}
