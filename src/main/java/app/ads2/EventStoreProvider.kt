/*
 * Returns the holder's settings value as the EventStore on each call.
 */
package app.ads2

internal class EventStoreProvider(private val element: AdUnitHolder) : () -> EventStore {
    override fun invoke(): EventStore {
        return element.settings.value
    }
}
