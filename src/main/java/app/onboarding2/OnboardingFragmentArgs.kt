/*
 * Holds the one required navigation argument, onboardingConfig, and rebuilds it from a Bundle.
 * fromBundle sets the class loader first so the stored object can be read back. It throws if the
 * key is absent, if its value is null, or if OnboardingConfig is neither Parcelable nor
 * Serializable. Equality and the hash code depend only on onboardingConfig.
 */
package app.onboarding2

import android.os.Bundle
import android.os.Parcelable
import com.language_onboard.data.model.OnboardingConfig
import navigation.NavArgs
import java.io.Serializable

class OnboardingFragmentArgs(
    public val onboardingConfig: OnboardingConfig
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OnboardingFragmentArgs {
      // Without the app's class loader, reading a custom Parcelable or Serializable out of the
      // bundle can fail with ClassNotFoundException.
      bundle.setClassLoader(OnboardingFragmentArgs::class.java.classLoader)
      val _onboardingConfig : OnboardingConfig?
      if (bundle.containsKey("onboardingConfig")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingConfig::class.java)) {
          // bundle.get is untyped. The nullable cast lets a stored null reach the explicit check
          // below, which gives a clearer message.
          _onboardingConfig = bundle.get("onboardingConfig") as OnboardingConfig?
        } else {
          throw UnsupportedOperationException(OnboardingConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (_onboardingConfig == null) {
          throw IllegalArgumentException("Argument \"onboardingConfig\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"onboardingConfig\" is missing and does not have an android:defaultValue")
      }
      return OnboardingFragmentArgs(_onboardingConfig)
    }
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class !== other::class) return false
    other as OnboardingFragmentArgs

    if (onboardingConfig != other.onboardingConfig) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = onboardingConfig.hashCode()
    return result
  }

  public override fun toString(): String =
      "CommonOnBoardingModuleFragmentArgs(onboardingConfig=$onboardingConfig)"
}
