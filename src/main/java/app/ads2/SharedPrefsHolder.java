/*
 * Immutable wrapper holding one SharedPreferences instance passed in at construction.
 */
package app.ads2;

import android.content.SharedPreferences;

public final class SharedPrefsHolder {

    public final SharedPreferences preferences;

    public SharedPrefsHolder(SharedPreferences prefs) {
        this.preferences = prefs;
    }

}
