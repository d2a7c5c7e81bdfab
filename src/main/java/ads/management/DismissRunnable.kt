/*
 * Forwards run() to the delegate until one call completes, then ignores later calls.
 */
package ads.management

class DismissRunnable(private val delegate: Runnable) : Runnable {
    private var hasRun = false
    override fun run() {
        if (!hasRun) {
            delegate.run()
            hasRun = true
        }
    }
}
