/*
 * Bundles three required integers, point, level and total, for navigation. toBundle and fromBundle
 * must use the same three key strings.
 */
package app.controls

import android.os.Bundle
import androidx.navigation.NavArgs

data class LevelCheckFragmentArgs(
    val point: Int,
    val level: Int,
    val total: Int
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putInt("point", point)
        putInt("level", level)
        putInt("total", total)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LevelCheckFragmentArgs {
            bundle.setClassLoader(LevelCheckFragmentArgs::class.java.classLoader)
            val __point : Int
            // Presence is tested before reading because Bundle.getInt returns 0 for an absent key,
            // which could not be told apart from a real value of 0.
            if (bundle.containsKey("point")) {
                __point = bundle.getInt("point")
            } else {
                // Keys are checked in the order point, level, total, so a bundle missing several
                // keys reports only the first one. For example, a bundle missing both point and
                // total reports point.
                throw IllegalArgumentException("Required argument \"point\" is missing and does not have an android:defaultValue")
            }
            val __level : Int
            if (bundle.containsKey("level")) {
                __level = bundle.getInt("level")
            } else {
                throw IllegalArgumentException("Required argument \"level\" is missing and does not have an android:defaultValue")
            }
            val __total : Int
            if (bundle.containsKey("total")) {
                __total = bundle.getInt("total")
            } else {
                throw IllegalArgumentException("Required argument \"total\" is missing and does not have an android:defaultValue")
            }
            return LevelCheckFragmentArgs(__point, __level, __total)
        }
    }
}
