/*
 * Holds a log tag taken from ForwardingEventTracker's simple class name.
 */
package app.ads2;

public abstract class ScreenTagHolder {

    public static final String TAG = ForwardingEventTracker.class.getSimpleName();
}
