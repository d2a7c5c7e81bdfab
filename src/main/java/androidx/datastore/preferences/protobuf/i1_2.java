package androidx.datastore.preferences.protobuf;

import android.os.CountDownTimer;

/** Holds the countdown that runs now (the sound screen's timer, the quiz's timers), so a screen can cancel it. */
public final class i1_2 {
    public static CountDownTimer d;

    private i1_2() {
    }
}
