/*
 * Calls the factory only when invoked, passing it the request's ad unit, the request and the
 * options.
 */
package app.ads2

class ComposedInvoker(val factory: (AdUnit, AdRequest, Orchestrator) -> ViewModelHost, val request: AdRequest, val options: Orchestrator) : () -> Any {

    override fun invoke(): Any {
        val adUnit = request.adUnit
        return factory.invoke(adUnit, request, options)
    }
}
