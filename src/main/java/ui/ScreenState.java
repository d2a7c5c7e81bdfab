package ui;

import android.os.CountDownTimer;

/** State that the screens share. */
public final class ScreenState {
    /** The countdown that runs now (the sound screen's timer, the quiz's timers), so a screen can cancel it. */
    public static CountDownTimer currentTimer;

    /** Whether the loading screen shown before an interstitial (request code 1001) is open. */
    public static boolean isLoadingScreenOpen;

    /**
     * Only static members; the private constructor keeps it from being created.
     */
    private ScreenState() {
    }
}
