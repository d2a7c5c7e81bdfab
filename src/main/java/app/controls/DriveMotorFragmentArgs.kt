/*
 * Rebuilds the Motor argument of a navigation destination from a Bundle, reading the key 'motor';
 * unlike the car arguments, no toBundle is defined here.
 */
package app.controls

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.car.sound.engines.simulator.driving.data.model.Motor
import java.io.Serializable

data class DriveMotorFragmentArgs(
    @JvmField val motor: Motor
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DriveMotorFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel Motor.
            bundle.classLoader = DriveMotorFragmentArgs::class.java.classLoader
            val __motor : Motor?
            if (bundle.containsKey("motor")) {
                if (Parcelable::class.java.isAssignableFrom(Motor::class.java) ||
                        Serializable::class.java.isAssignableFrom(Motor::class.java)) {
                    __motor = bundle.get("motor") as Motor?
                } else {
                    throw UnsupportedOperationException(Motor::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // An absent key and a null value both throw IllegalArgumentException. A Motor that
                // is neither Parcelable nor Serializable throws UnsupportedOperationException
                // before the value is used.
                if (__motor == null) {
                    throw IllegalArgumentException("Argument \"motor\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"motor\" is missing and does not have an android:defaultValue")
            }
            return DriveMotorFragmentArgs(__motor)
        }
    }
}
