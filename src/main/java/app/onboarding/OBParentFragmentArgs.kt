/*
 * Carries one required OnboardingConfig as navigation arguments. toBundle stores it under the key
 * "onboardingConfig", and fromBundle reads that key back into a new instance. Both sides pick
 * Parcelable or Serializable storage from the config's class, so a round trip returns an equal
 * config.
 */
package app.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.language_onboard.data.model.OnboardingConfig
import java.io.Serializable

data class OBParentFragmentArgs(
    val onboardingConfig: OnboardingConfig
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a config class implementing both interfaces is always
        // stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OnboardingConfig::class.java)) {
            result.putParcelable("onboardingConfig", onboardingConfig as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingConfig::class.java)) {
            result.putSerializable("onboardingConfig", onboardingConfig as Serializable)
        } else {
            // Reached only when the config class implements neither interface, so no bundle can be
            // built.
            throw UnsupportedOperationException(OnboardingConfig::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OBParentFragmentArgs {
            // Set before any read so the bundle can rebuild the app's own config class from its
            // stored form.
            bundle.classLoader = OBParentFragmentArgs::class.java.classLoader
            val onboardingConfig: OnboardingConfig?
            if (bundle.containsKey("onboardingConfig")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingConfig::class.java)
                    || Serializable::class.java.isAssignableFrom(OnboardingConfig::class.java)
                ) {
                    // The key can exist with a null value; that case is rejected below rather than
                    // accepted.
                    onboardingConfig = bundle.get("onboardingConfig") as OnboardingConfig?
                    if (onboardingConfig == null) {
                        throw IllegalArgumentException("Argument \"onboardingConfig\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(OnboardingConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key has no fallback, so callers must always supply the config.
                throw IllegalArgumentException("Required argument \"onboardingConfig\" is missing and does not have an android:defaultValue")
            }
            return OBParentFragmentArgs(onboardingConfig)
        }
    }
}
