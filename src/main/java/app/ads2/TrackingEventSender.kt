/*
 * Keeps the network service, tracking settings, event tracker and JSON serializer factory together
 * as public properties.
 */
package app.ads2

class TrackingEventSender(
    val networkService: NetworkService,
    val trackingEventCache: TrackingSettings,
    val eventTracker: EventTracker
) {
    val jsonFactory = JsonSerializerFactory
}
