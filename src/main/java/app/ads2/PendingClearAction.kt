/*
 * Calling it clears the presenter's cleaner when the owner has a presenter; a non-AdUnitRenderer
 * presenter throws ClassCastException.
 */
package app.ads2

private class PendingClearAction(private val owner: AdContext) : () -> Unit {
  override fun invoke() {
    owner.presenter?.let { presenter -> (presenter as AdUnitRenderer).cleaner.clear() }
  }
}
