/*
 * Exposes a WebBridge built from the Android context, pending references and tracker.
 */
package app.ads2

import app.loader.ContextHolder

class TrackerWebViewComponent(
    androidComponent: AndroidComponent,
    applicationComponent: ViewComponents,
    trackerComponent: ComponentFactory,
) : InfoProvider {
  /**
   * By default Kotlin's lazy is synchronized, so the first read creates the bridge once and later
   * reads reuse it.
   */
  private val lazyBridge: Lazy<WebBridge> = lazy {
    BridgeImpl(
        ContextHolder(androidComponent.context),
        applicationComponent.pendingRefs,
        trackerComponent.tracker,
    )
  }

  override val info: WebBridge
    get() = lazyBridge.value
}
