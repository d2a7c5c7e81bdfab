/*
 * Returns the shared AdUnitFactory object, typed as Any, on each call.
 */
package app.ads2

internal object AdUnitFactoryProvider : () -> Any {
  override fun invoke(): Any {
    return AdUnitFactory
  }
}
