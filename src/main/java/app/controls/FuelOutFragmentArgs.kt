/*
 * Wraps the one required Vehicle argument of a navigation destination, converting it to and from a
 * Bundle under the key "vehicle". toBundle stores it as Parcelable or Serializable, depending on
 * what the Vehicle class implements. fromBundle reads it back after the same runtime check, so a
 * Bundle written by toBundle can be read by fromBundle.
 */
package app.controls

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.car.sound.engines.simulator.driving.data.model.Vehicle
import java.io.Serializable

data class FuelOutFragmentArgs(
    val vehicle: Vehicle
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared Vehicle class, not the runtime object, so every instance
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(Vehicle::class.java)) {
            result.putParcelable("vehicle", this.vehicle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Vehicle::class.java)) {
            result.putSerializable("vehicle", this.vehicle as Serializable)
        } else {
            throw UnsupportedOperationException(
                Vehicle::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FuelOutFragmentArgs {
            bundle.classLoader = FuelOutFragmentArgs::class.java.classLoader
            val __vehicle : Vehicle?
            if (bundle.containsKey("vehicle")) {
                // If Vehicle implements neither interface, reading throws
                // UnsupportedOperationException, just as writing does.
                if (Parcelable::class.java.isAssignableFrom(Vehicle::class.java) ||
                    Serializable::class.java.isAssignableFrom(Vehicle::class.java)
                ) {
                    __vehicle = bundle.get("vehicle") as Vehicle?
                } else {
                    throw UnsupportedOperationException(
                        Vehicle::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__vehicle == null) {
                    throw IllegalArgumentException("Argument \"vehicle\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key is an error because the argument has no default value to fall back
                // on.
                throw IllegalArgumentException("Required argument \"vehicle\" is missing and does not have an android:defaultValue")
            }
            return FuelOutFragmentArgs(__vehicle)
        }
    }
}
