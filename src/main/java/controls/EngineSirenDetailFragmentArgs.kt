/*
 * Holds the sound screen's navigation arguments, carried in a Bundle under the keys "sound" and
 * "category". toBundle writes both parcels, and fromBundle reads them back, throwing
 * IllegalArgumentException if either is missing.
 */
package controls

import android.os.Bundle
import androidx.navigation.NavArgs
import com.car.sound.engines.simulator.driving.data.model.CategoryEngineSiren
import com.car.sound.engines.simulator.driving.data.model.EngineSirenSound

/** Navigation arguments of the sound screen: the sound and the category whose sounds fill its strip. */
data class EngineSirenDetailFragmentArgs(
    val sound: EngineSirenSound,
    val category: CategoryEngineSiren,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("sound", sound)
        putParcelable("category", category)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EngineSirenDetailFragmentArgs {
            // The class loader is set before reading so the bundle can resolve the Parcelable
            // classes when it unparcels them.
            bundle.setClassLoader(EngineSirenDetailFragmentArgs::class.java.classLoader)
            val sound = bundle.getParcelable<EngineSirenSound>("sound")
                ?: throw IllegalArgumentException("Required argument \"sound\" is missing")
            val category = bundle.getParcelable<CategoryEngineSiren>("category")
                ?: throw IllegalArgumentException("Required argument \"category\" is missing")
            return EngineSirenDetailFragmentArgs(sound, category)
        }
    }
}
