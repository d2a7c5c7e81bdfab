/*
 * Holds a log tag set to AdUnitRenderer's simple class name.
 */
package app.ads2;

public abstract class ViewTagHolder {

    public static final String TAG = AdUnitRenderer.class.getSimpleName();
}
