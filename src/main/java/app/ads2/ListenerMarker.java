package app.ads2;

/**
 * Empty marker interface with no methods; implementing it adds no behaviour.
 */
public interface ListenerMarker {
}
