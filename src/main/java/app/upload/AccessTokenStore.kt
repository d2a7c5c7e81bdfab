/*
 * Opens a private preferences file through the SDK application context when an instance is
 * created.
 */
package app.upload

import android.content.Context
import android.content.SharedPreferences

class AccessTokenStore {
    val prefs: SharedPreferences = FacebookSdk
        .getApplicationContext().getSharedPreferences(
        "com.facebook.AccessTokenManager.SharedPreferences",
        Context.MODE_PRIVATE
    )

    init {
        TokenStoreHelper()
    }

    class TokenStoreHelper {
    }
}
