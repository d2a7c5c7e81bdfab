/*
 * Supplies a log tag from the simple name of VideoPlayer.
 */
package app.ads2;

public abstract class ViewLogTag {
    public static final String TAG = VideoPlayer.class.getSimpleName();
}
