/*
 * Declares one accessor that supplies a SessionData configuration object.
 */
package app.ads2;

public interface ConfigSource {
    SessionData getConfig();
}
