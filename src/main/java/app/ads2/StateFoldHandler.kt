/*
 * Saves a fold result on the shared CommandState, may report it, updates the runtime attributes,
 * then signals FINISH_SUCCESS.
 */
package app.ads2

class StateFoldHandler(
    private val state: CommandState,
    private val analytics: AnalyticsHost,
) : (FoldInput) -> Unit {
  override fun invoke(input: FoldInput): Unit {
    val result = input.result
    state.result = result
    val current = state.result
    // Reports only a non-null result with reporting enabled; a missing key or value is sent as "".
    if (current != null && current.reportEnabled) {
      analytics.reporter.report(
          current.reportKey ?: "",
          current.reportValue ?: "",
          false,
          null,
      )
    }
    analytics.setRuntimeAttributes(state.command, result)
    state.result = result
    analytics.onRuntimePropertyChanged(
        state,
        AdLifecycle.CompletionStatus.FINISH_SUCCESS,
    )
  }
}
