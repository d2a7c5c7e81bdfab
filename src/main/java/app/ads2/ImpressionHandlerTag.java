/*
 * Holds a log tag equal to ImpressionHandler's simple class name.
 */
package app.ads2;

public abstract class ImpressionHandlerTag {

    public static final String TAG = ImpressionHandler.class.getSimpleName();
}
