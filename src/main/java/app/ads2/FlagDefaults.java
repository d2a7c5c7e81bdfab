/*
 * Holds one integer constant, zero, assigned in a static initializer.
 */
package app.ads2;

public abstract class FlagDefaults {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }
}
