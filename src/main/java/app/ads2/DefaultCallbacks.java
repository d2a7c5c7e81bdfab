/*
 * Exposes one shared DefaultCallbacks instance, a subclass of ImpressionException.
 */
package app.ads2;

public final class DefaultCallbacks extends ImpressionException {
    public static final DefaultCallbacks DEFAULT = new DefaultCallbacks();
}
