/*
 * Holds the required numberQuestion navigation argument and rebuilds it from a Bundle, throwing
 * IllegalArgumentException when the key is absent.
 */
package app.controls

import android.os.Bundle
import androidx.navigation.NavArgs

data class LevelUpGuessCarFragmentArgs(
	val numberQuestion: Int
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): LevelUpGuessCarFragmentArgs {
			bundle.classLoader = LevelUpGuessCarFragmentArgs::class.java.classLoader
			val __numberQuestion : Int
			// The key is checked first because getInt returns 0 for a missing key, which could not
			// be told apart from a real 0.
			if (bundle.containsKey("numberQuestion")) {
				__numberQuestion = bundle.getInt("numberQuestion")
			} else {
				throw IllegalArgumentException("Required argument \"numberQuestion\" is missing and does not have an android:defaultValue")
			}
			return LevelUpGuessCarFragmentArgs(__numberQuestion)
		}
	}
}
