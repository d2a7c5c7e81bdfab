/*
 * Holds a single public int constant whose value is zero.
 */
package app.ads2;

public abstract class ZeroConstantsD {

    public static final int DEFAULT_VALUE = 0;
}
