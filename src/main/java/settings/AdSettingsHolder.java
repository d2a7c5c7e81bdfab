package settings;

/** Holds the app's AdSettings, set once by Application. */
public final class AdSettingsHolder {
    /**
     * Null until Application sets it; AdSettings.getInstance throws while it is null.
     */
    public static AdSettings instance;

    private AdSettingsHolder() {
    }
}
