/*
 * Reads a question number and a victory flag back from a Bundle. No toBundle is defined, so only
 * reading is covered.
 */
package app.controls

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResultGuessCarAndLogoFragmentArgs(
    val numberQuestion: Int,
    val isVictory : Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResultGuessCarAndLogoFragmentArgs {
            bundle.classLoader = ResultGuessCarAndLogoFragmentArgs::class.java.classLoader
            val isVictory: Boolean
            if (bundle.containsKey("isVictory")) {
                isVictory = bundle.getBoolean("isVictory")
            } else {
                isVictory = false
            }
            // Only numberQuestion is required. The check runs after isVictory is read, and getInt
            // is called only once the key is known to exist.
            if (!bundle.containsKey("numberQuestion")) {
                throw IllegalArgumentException("Required argument \"numberQuestion\" is missing and does not have an android:defaultValue")
            }
            return ResultGuessCarAndLogoFragmentArgs(
                bundle.getInt("numberQuestion"),
                isVictory
            )
        }
    }
}
