/*
 * Holds the Racer argument of a navigation destination. toBundle always writes it as a Parcelable
 * under "racer". fromBundle accepts either Parcelable or Serializable storage and throws if the
 * key is missing or its value is null.
 */
package app.controls

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.car.sound.engines.simulator.driving.data.model.Racer
import java.io.Serializable

data class ShareRacerTestFragmentArgs(
    val racer: Racer
): NavArgs {
    /**
     * Passing the racer straight to putParcelable means Racer must implement Parcelable for this
     * to compile.
     */
    fun toBundle(): Bundle = Bundle().apply { putParcelable("racer", racer) }

    /**
     * fromBundle reads back the racer that toBundle puts in.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareRacerTestFragmentArgs {
            // Assigning the class loader before reading lets the Racer class be resolved during
            // unmarshalling.
            bundle.classLoader = ShareRacerTestFragmentArgs::class.java.classLoader
            val __racer : Racer?
            if (bundle.containsKey("racer")) {
                if (Parcelable::class.java.isAssignableFrom(Racer::class.java) ||
                    Serializable::class.java.isAssignableFrom(Racer::class.java)
                ) {
                    __racer = bundle.get("racer") as Racer?
                } else {
                    throw UnsupportedOperationException(
                        Racer::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // This check is kept apart from the missing-key error, so the two failures give
                // different messages.
                if (__racer == null) {
                    throw IllegalArgumentException("Argument \"racer\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"racer\" is missing and does not have an android:defaultValue")
            }
            return ShareRacerTestFragmentArgs(__racer)
        }
    }
}
