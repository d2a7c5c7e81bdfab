package app.controls

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the racer test's question screen: the level to play. */
data class QuestionRacerTestFragmentArgs(val level: Int) : NavArgs {
    companion object {
        /**
         * A bundle with no "level" entry gives level 0, because getInt falls back to zero.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionRacerTestFragmentArgs =
            QuestionRacerTestFragmentArgs(bundle.getInt("level"))
    }
}
