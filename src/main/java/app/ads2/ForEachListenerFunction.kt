/*
 * Tells each listener passed in that the owner's download changed, giving its uri and then its id.
 */
package app.ads2

class ForEachListenerFunction(private val owner: DownloadWrapper) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val listener = p1 as DownloadTracker.Listener
        owner.apply {
            listener.onDownloadChanged(uri, id)
        }
    }
}
