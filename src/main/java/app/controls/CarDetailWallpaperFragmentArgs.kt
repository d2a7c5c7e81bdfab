/*
 * Carries one required navigation argument, a CarWallpaper, between destinations. toBundle stores
 * it under the key "carWallpaper" and fromBundle reads it back from that same key, so the two
 * methods must keep the key string identical.
 */
package app.controls

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.car.sound.engines.simulator.driving.data.model.CarWallpaper
import java.io.Serializable

data class CarDetailWallpaperFragmentArgs(
    val carWallpaper: CarWallpaper
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("carWallpaper", carWallpaper) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CarDetailWallpaperFragmentArgs {
            // Sets the class loader before reading so that the stored CarWallpaper can be
            // unmarshalled as an app class.
            bundle.setClassLoader(CarDetailWallpaperFragmentArgs::class.java.classLoader)
            val __carWallpaper : CarWallpaper?
            if (bundle.containsKey("carWallpaper")) {
                if (Parcelable::class.java.isAssignableFrom(CarWallpaper::class.java) ||
                        Serializable::class.java.isAssignableFrom(CarWallpaper::class.java)) {
                    __carWallpaper = bundle.get("carWallpaper") as CarWallpaper?
                } else {
                    throw UnsupportedOperationException(CarWallpaper::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, so the
                // constructor never receives null.
                if (__carWallpaper == null) {
                    throw IllegalArgumentException("Argument \"carWallpaper\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"carWallpaper\" is missing and does not have an android:defaultValue")
            }
            return CarDetailWallpaperFragmentArgs(__carWallpaper)
        }
    }
}
