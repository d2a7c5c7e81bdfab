/*
 * Each call builds a new HandlerSupplier from the component's context, loader dispatcher and
 * loader scope, plus the ad unit's component state.
 */
package app.ads2

private class AdLoaderFactory(
  private val source: AndroidComponent,
  private val viewState: AdUnitComponents,
) : () -> HandlerSupplier {
  override fun invoke(): HandlerSupplier = HandlerSupplier(
    source.context,
    source.loaderDispatcher(),
    viewState.componentState,
    source.loaderScope(),
  )
}
