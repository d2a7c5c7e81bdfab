package app.controls

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The action screen's arguments: "air_bag" or "police". The drive screen sends the value under
 * "toFrom", so it is read from there.
 */
data class ActionFragmentArgs(val actionType: String) : NavArgs {
    companion object {
        /**
         * A bundle without "toFrom" gives an empty actionType rather than null or an exception.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActionFragmentArgs = ActionFragmentArgs(bundle.getString("toFrom").orEmpty())
    }
}
