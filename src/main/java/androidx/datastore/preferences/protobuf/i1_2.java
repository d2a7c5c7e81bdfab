package androidx.datastore.preferences.protobuf;

import android.os.CountDownTimer;

/** App state that R8 gathered under this name. */
public final class i1_2 {
    /** The countdown that runs now (the sound screen's timer, the quiz's timers), so a screen can cancel it. */
    public static CountDownTimer d;

    /** Whether the loading screen shown before an interstitial (request code 1001) is open. */
    public static boolean h;

    private i1_2() {
    }
}
