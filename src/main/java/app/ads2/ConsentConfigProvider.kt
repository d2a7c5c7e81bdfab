/*
 * Each call forces the lazy ViewComponents and returns its current pendingRefs consent.
 */
package app.ads2

class ConsentConfigProvider(
    private val lazyProvider: Lazy<ViewComponents>,
) : () -> Any? {
  override fun invoke(): Any? {
    return (lazyProvider.value.pendingRefs.get().consent)
  }
}
