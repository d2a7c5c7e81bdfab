/*
 * Enumerates limit reasons, each paired with a fixed integer code, 0 through 3.
 */
package app.ads2;

public enum ImpressionLimitReason {

    NONE(0),
    STOPPED_QUEUE(1),
    MAX_COUNT_TIME_WINDOW(2),
    FORCED_OUT(3);

    public final int code;

    ImpressionLimitReason(int i) {
        this.code = i;
    }

}
