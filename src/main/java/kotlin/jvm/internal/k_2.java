package kotlin.jvm.internal;

import settings.AdSettings;

/** Holds the app's AdSettings, set once by Application. */
public final class k_2 {
    public static AdSettings b;

    private k_2() {
    }
}
