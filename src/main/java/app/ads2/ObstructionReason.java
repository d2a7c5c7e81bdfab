/*
 * Four obstruction categories as a plain enum with no extra data.
 */
package app.ads2;

public enum ObstructionReason {

    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER;
}
