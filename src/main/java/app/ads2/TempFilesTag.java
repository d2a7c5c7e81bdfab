/*
 * Supplies a log tag from the simple name of TempFiles.
 */
package app.ads2;

public abstract class TempFilesTag {
    public static final String TAG = TempFiles.class.getSimpleName();
}
