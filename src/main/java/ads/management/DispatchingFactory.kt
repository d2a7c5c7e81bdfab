/*
 * Casts the target to the type its kind expects, then returns a value or performs a UI action.
 * Value branches read fragment arguments or view-model state, build adapters wired to fragment
 * handlers, or create a logger, analytics or shared preferences. Action branches change a
 * fragment's fields and views and return Unit. If the target's runtime type does not match the
 * kind, the cast throws ClassCastException when invoke runs, not when the factory is built.
 */
package ads.management

import android.content.Context
import android.content.Intent
import android.view.View
import app.adapters.CarListAdapter
import app.adapters.MotorAdapter
import app.databinding.FragmentCertificateBinding
import app.ext.loadImageWithSize
import app.ui.actions.UiActionHandler
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Car
import com.car.sound.engines.simulator.driving.ui.fragment.CarDetailFragmentV2
import com.car.sound.engines.simulator.driving.ui.fragment.CertificateFragment
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenDetailFragment
import com.car.sound.engines.simulator.driving.ui.fragment.ListCarFragment
import com.car.sound.engines.simulator.driving.ui.fragment.ListMotorFragment
import com.car.sound.engines.simulator.driving.ui.fragment.QuestionGuessCarAndLogoFragment
import com.car.sound.engines.simulator.driving.ui.fragment.ResultGuessCarAndLogoFragment
import com.car.sound.engines.simulator.driving.ui.fragment.ShareRacerTestFragment
import com.car.sound.engines.simulator.driving.ui.fragment.StartTestFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.language_onboard.ui.fragment.language.CommonLanguageFragment
import functions.ContextProvider
import events.EventDispatcher
import events.FirebaseLogger
import onboarding.LanguageAdapter
import prefs.SharedPrefsHolder
import models.ViewModelPairOwner

// One shared provider; kind selects which deferred value or action it produces.
class DispatchingFactory(val target: Any, val kind: Int) : ContextProvider {
    /**
     * Kinds outside 0 to 12, including negatives, fall through to the language branch. With a
     * target that is not a CommonLanguageFragment, that cast throws.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val owner = target as ViewModelPairOwner
            // Both members are cast to concrete types, so an owner holding other implementations
            // fails here.
            ViewModelPair(owner.viewModelA as ViewModelA, owner.nativeAdStore as NativeAdStore)
        }
        1 -> {
            val prefs = target as SharedPrefsHolder
            // MODE_PRIVATE keeps this file to the app, and every call with this fixed name
            // resolves to the same preferences file.
            prefs.context.getSharedPreferences("VeltelixAdsLocalConfig", Context.MODE_PRIVATE)
        }
        2 -> {
            val dispatcher = target as EventDispatcher
            FirebaseLogger(dispatcher.context)
        }
        3 -> {
            val logger = target as FirebaseLogger
            // The analytics instance comes from the logger's context, so this kind takes a
            // FirebaseLogger as its target, not the dispatcher used by kind 2.
            FirebaseAnalytics.getInstance(logger.context)
        }
        4 -> {
            val fragment = target as CarDetailFragmentV2
            // Value branches read fragment state when invoke runs, not when the factory is
            // constructed.
            fragment.args.car
        }
        5 -> {
            val fragment = target as CertificateFragment
            // Marks the dialog as showing and resets the racer view model to an empty car with the
            // fragment's car list. It then hides the three reward icons and shows the unlock-all
            // image in their place.
            fragment.dialogShowing = true
            fragment.racerViewModel.update(Car.empty(), fragment.cars)
            val binding = fragment.binding as FragmentCertificateBinding
            binding.ivReward1.visibility = View.INVISIBLE
            binding.ivReward2.visibility = View.INVISIBLE
            binding.ivReward3.visibility = View.INVISIBLE
            binding.ivCarReward.visibility = View.VISIBLE
            binding.ivCarReward.loadImageWithSize(R.drawable.unlock_all_car)
            Unit
        }
        6 -> {
            val fragment = target as EngineSirenDetailFragment
            fragment.viewModel.state
        }
        7 -> {
            val fragment = target as ListCarFragment
            // Each call builds a new adapter, and the nested handler keeps a reference to the
            // fragment.
            CarListAdapter(ListCarFragment.CarSelectionHandler(fragment))
        }
        8 -> {
            val fragment = target as ListMotorFragment
            MotorAdapter(ListMotorFragment.MotorSelectionHandler(fragment))
        }
        9 -> {
            val fragment = target as QuestionGuessCarAndLogoFragment
            // Clears the stored lock flag and also calls updateLock(false), so the field and
            // whatever updateLock drives both end up unlocked.
            fragment.locked = false
            fragment.updateLock(false)
            Unit
        }
        10 -> {
            val fragment = target as ResultGuessCarAndLogoFragment
            fragment.args.numberQuestion
        }
        11 -> {
            val fragment = target as ShareRacerTestFragment
            fragment.viewModel.racer
        }
        12 -> {
            val fragment = target as StartTestFragment
            // Starts a content picker filtered to images. Nothing from the pick comes back through
            // this call, and the branch yields Unit.
            fragment.imagePickerLauncher.launch(
                Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "image/*"
                    // EXTRA_MIME_TYPES gives the same image filter as an array, alongside the
                    // single type set above.
                    putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        arrayOf("image/*"),
                    )
                },
            )
            Unit
        }
        else -> {
            val fragment = target as CommonLanguageFragment
            // Builds a fresh adapter whose handler holds the fragment together with the value 10.
            LanguageAdapter(UiActionHandler(fragment, 10))
        }
    }
}
