/*
 * Holds one integer constant, zero, assigned in a static initializer.
 */
package app.ads2;

public abstract class RetryDefaults {
    public static final int NO_RETRIES;

    static {
        NO_RETRIES = 0;
    }
}
