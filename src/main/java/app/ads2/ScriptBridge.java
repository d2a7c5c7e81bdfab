/*
 * Declares event dispatch and tagged message reporting for a script bridge.
 */
package app.ads2;

public interface ScriptBridge {
    void dispatch(Event event);

    void report(String callerTag, String message);
}
