package androidx.datastore.preferences.protobuf;

/** Whether the loading screen shown before an interstitial (request code 1001) is open. */
public final class i1_2 {
    public static boolean h;

    private i1_2() {
    }
}
