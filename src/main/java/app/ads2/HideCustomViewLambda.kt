/*
 * When invoked, tells the parser's custom view handler, if set, to hide its custom view. It then
 * sets the impression listener's state to 2 and may release and reset that impression's shell
 * response. That release is gated by the count on the orchestrator's progress pipeline.
 */
package app.ads2

class HideCustomViewLambda(val _receiver: MessageParser) : () -> Any {

    override fun invoke(): Any {
        val customViewHandler = this._receiver.customViewHandler
        if (customViewHandler != null) {
            val containerView: ContainerAdView = customViewHandler as ContainerAdView
            containerView.onHideCustomView()
        }

        val impressionListener = this._receiver.impressionListener
        if (impressionListener != null) {
            val impression: ImpressionImpl = impressionListener as ImpressionImpl
            impression.setState(2)
            val shellResponse: BusinessShellResponse? = impression.shellResponse
            if (shellResponse != null) {
                val orchestrator: Orchestrator5Impl = shellResponse.orchestrator
                val progress: Pipeline = orchestrator.progress
                // Release and reset only while the counter has not gone past one
                if (progress.count <= 1) {
                    shellResponse.release()
                    shellResponse.reset()
                    val currentProgress: Pipeline = orchestrator.progress
                    // The count goes up after each release, so a count starting at 0 allows two
                    // releases (0, then 1) and skips once it reaches 2.
                    ++currentProgress.count
                }
            }
        }

        return Unit
    }
}
