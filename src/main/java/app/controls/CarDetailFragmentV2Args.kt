/*
 * Carries the one required Car argument of a navigation destination. toBundle packs it under the
 * key "car", and fromBundle rebuilds the args object from a Bundle, so the two must agree on that
 * key. Both choose the storage form at runtime by checking which interface Car implements.
 * fromBundle throws when the entry is missing or null.
 */
package app.controls

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.car.sound.engines.simulator.driving.data.model.Car
import java.io.Serializable

data class CarDetailFragmentV2Args(
    val car: Car
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Car that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Car::class.java)) {
            result.putParcelable("car", this.car as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Car::class.java)) {
            result.putSerializable("car", this.car as Serializable)
        } else {
            throw UnsupportedOperationException(
                Car::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CarDetailFragmentV2Args {
            // Setting the class loader lets the Bundle unmarshal the app's Car class when the
            // entry is read.
            bundle.classLoader = CarDetailFragmentV2Args::class.java.classLoader
            val __car : Car?
            if (bundle.containsKey("car")) {
                if (Parcelable::class.java.isAssignableFrom(Car::class.java) ||
                    Serializable::class.java.isAssignableFrom(Car::class.java)
                ) {
                    __car = bundle.get("car") as Car?
                } else {
                    throw UnsupportedOperationException(
                        Car::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null fails here, with a message apart from the
                // missing-key case below.
                if (__car == null) {
                    throw IllegalArgumentException("Argument \"car\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"car\" is missing and does not have an android:defaultValue")
            }
            return CarDetailFragmentV2Args(__car)
        }
    }
}
