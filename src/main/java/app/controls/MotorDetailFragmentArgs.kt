/*
 * Holds the required, non-null Motor navigation argument and rebuilds it from a Bundle. fromBundle
 * throws IllegalArgumentException for a missing key or a null value, and
 * UnsupportedOperationException when Motor is neither Parcelable nor Serializable.
 */
package app.controls

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.car.sound.engines.simulator.driving.data.model.Motor
import java.io.Serializable

data class MotorDetailFragmentArgs(
	val motor: Motor
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): MotorDetailFragmentArgs {
			bundle.classLoader = MotorDetailFragmentArgs::class.java.classLoader
			val __motor : Motor?
			if (bundle.containsKey("motor")) {
				// The check runs on the class, not the stored value, so it gives the same answer
				// for every bundle.
				if (Parcelable::class.java.isAssignableFrom(Motor::class.java) ||
							Serializable::class.java.isAssignableFrom(Motor::class.java)) {
					__motor = bundle.get("motor") as Motor?
				} else {
					throw UnsupportedOperationException(Motor::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// A key stored with a null value still passes containsKey, so null is rejected
				// separately.
				if (__motor == null) {
					throw IllegalArgumentException("Argument \"motor\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"motor\" is missing and does not have an android:defaultValue")
			}
			return MotorDetailFragmentArgs(__motor)
		}
	}
}
