/*
 * Empty final class whose no-argument constructor does nothing.
 */
package app.ads2;

public final class NoOpMarker {

    public NoOpMarker() {

    }
}
