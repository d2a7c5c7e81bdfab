/*
 * Carries the Car argument of a navigation destination. toBundle writes it into a Bundle under the
 * key 'car' and fromBundle reads the same key back, so the key and the Parcelable-or-Serializable
 * choice must match on both sides.
 */
package app.controls

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.car.sound.engines.simulator.driving.data.model.Car
import java.io.Serializable

data class DriveCarFragmentArgs(
    @JvmField val car: Car
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Car implementing both interfaces is stored as
        // Parcelable. The test is on the class, not on the instance.
        if (Parcelable::class.java.isAssignableFrom(Car::class.java)) {
            result.putParcelable("car", this.car as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Car::class.java)) {
            result.putSerializable("car", this.car as Serializable)
        } else {
            throw UnsupportedOperationException(Car::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DriveCarFragmentArgs {
            // The class loader is set before the read so that unparcelling can load Car classes.
            bundle.classLoader = DriveCarFragmentArgs::class.java.classLoader
            val __car : Car?
            if (bundle.containsKey("car")) {
                if (Parcelable::class.java.isAssignableFrom(Car::class.java) ||
                        Serializable::class.java.isAssignableFrom(Car::class.java)) {
                    __car = bundle.get("car") as Car?
                } else {
                    throw UnsupportedOperationException(Car::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key mapped to null fails here, just as an absent key fails below; no default
                // Car is ever supplied.
                if (__car == null) {
                    throw IllegalArgumentException("Argument \"car\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"car\" is missing and does not have an android:defaultValue")
            }
            return DriveCarFragmentArgs(__car)
        }
    }
}
