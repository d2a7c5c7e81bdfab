package app.ads2;

/**
 * Assigned in a static block, so not a compile-time constant for callers.
 */
public abstract class LimitDefaults {
    public static final int NO_LIMIT;

    static {
        NO_LIMIT = 0;
    }
}
