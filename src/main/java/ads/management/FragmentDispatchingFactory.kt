/*
 * Turns a target and a kind into one deferred result. Kinds 0 to 2 build notification storage, a
 * Facebook logger or the notification preferences file. Kinds 3 to 8 read fragment state or
 * arguments, build adapters tied to fragment handlers, or, for kind 7, swap a sound icon. Any kind
 * above 8 or below 0 falls through to the onboarding branch. The target's runtime type must match
 * the cast for its kind, or invoke throws ClassCastException.
 */
package ads.management

import android.content.Context
import app.adapters.EngineSirenAdapter
import app.adapters.FeatureV2Adapter
import app.databinding.QuestionRacerTestBinding
import app.ext.loadImageWithSize
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.ui.fragment.CarDetailFragment
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenOfCategoryListFragment
import com.car.sound.engines.simulator.driving.ui.fragment.HomeFragmentV2
import com.car.sound.engines.simulator.driving.ui.fragment.MotorDetailFragment
import com.car.sound.engines.simulator.driving.ui.fragment.QuestionRacerTestFragment
import com.language_onboard.ui.fragment.language.CommonLanguageFragment
import com.language_onboard.ui.fragment.onboarding.CommonOnBoardingModuleFragment
import functions.ContextProvider
import events.EventDispatcher
import events.FacebookLogger
import notification.NotificationConfigOwner

// One shared provider; kind selects which deferred value or action it produces.
class FragmentDispatchingFactory(
    val target: Any,
    val kind: Int
) : ContextProvider {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val context = target as Context
                // Kind 0 is the only branch that takes a raw Context as its target; the others
                // reach a context through the object they are given.
                NotificationStore(context)
            }
            1 -> {
                val dispatcher = target as EventDispatcher
                FacebookLogger(dispatcher.context)
            }
            2 -> {
                val store = target as NotificationConfigOwner
                // This opens a private preferences file under a fixed name, so repeated calls
                // resolve to the same file.
                store.context.getSharedPreferences(
                    "PREF_NOTIFICATION_CONFIG",
                    Context.MODE_PRIVATE
                )
            }
            3 -> {
                val fragment = target as CarDetailFragment
                fragment.viewModel.state
            }
            4 -> {
                val fragment = target as EngineSirenOfCategoryListFragment
                // A new adapter is built on each invoke, and its nested listener keeps a reference
                // to the fragment.
                EngineSirenAdapter(EngineSirenOfCategoryListFragment.SoundSelectListener(fragment))
            }
            5 -> {
                val fragment = target as HomeFragmentV2
                FeatureV2Adapter(HomeFragmentV2.FeatureClickHandler(fragment))
            }
            6 -> {
                val fragment = target as MotorDetailFragment
                fragment.args.motor
            }
            7 -> {
                val fragment = target as QuestionRacerTestFragment
                val binding = fragment.binding as QuestionRacerTestBinding
                // Shows the muted-sound icon, and returns Unit because this branch acts rather
                // than producing a value.
                binding.ivSoundPlay.loadImageWithSize(R.drawable.ic_sound_mute)
                Unit
            }
            8 -> {
                val fragment = target as CommonLanguageFragment
                fragment.languageState.state
            }
            else -> {
                val fragment = target as CommonOnBoardingModuleFragment
                fragment.onboardingState.state
            }
        }
    }
}
