/*
 * Empty interface with no methods; implementing it only adds a type.
 */
package app.ads2;

public interface ImpressionMarkerC {
}
