package app.ads2

internal class CacheFoldAction(
    private val adSession: AdSession,
    private val adUnitLoader: AdUnitLoader,
) : (AdState) -> Unit {
    override fun invoke(foldValue: AdState) {
        // Get the session ID and the payload
        val sessionId = adSession.id
        val payload = foldValue.payload

        // Cache the payload
        adUnitLoader.savePayload(sessionId, payload)

        // Assigned before load so the session handed to the renderer already carries this payload.
        adSession.payload = payload

        // Render the data
        adUnitLoader.renderer.load(
            adSession,
            adUnitLoader.config.unitId,
            adUnitLoader,
            adUnitLoader
        )
    }
}
