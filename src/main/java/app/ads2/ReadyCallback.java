/*
 * Declares a single no-argument callback that signals readiness.
 */
package app.ads2;

public interface ReadyCallback {
    void onReady();
}
