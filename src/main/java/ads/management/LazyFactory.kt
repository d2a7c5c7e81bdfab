/*
 * Builds, on demand, one of several values tied to a screen object: an adapter, a navigation
 * argument, a preference holder, or Unit after starting an ad. Each call casts target to the type
 * its kind expects and evaluates that branch again. The factory keeps no result between calls.
 */
package ads.management

import android.content.Context
import app.adapters.CarWallpaperAdapter
import app.adapters.CategorySoundAdapter
import app.adapters.FeatureAdapter
import app.adapters.MotorBackgroundAdapter
import app.common.IndexedAction
import app.config.AdConfigHolder
import app.config.SharedPrefsHolder
import app.controls.GuessCarLogoTask
import app.dialog.BackgroundPickerDialog
import app.ext.showInterstitial
import app.ext.showRewardedAd
import app.language.LanguagePrefs
import com.veltelix.ads.ads.VeltelixConfigDebuggerActivity
import com.car.sound.engines.simulator.driving.data.model.CarWallpaperType
import com.car.sound.engines.simulator.driving.ui.fragment.CarDetailFragmentV2
import com.car.sound.engines.simulator.driving.ui.fragment.CarDetailWallpaperFragment
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenDetailFragment
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenListCategoryFragment
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenOfCategoryListFragment
import com.car.sound.engines.simulator.driving.ui.fragment.FuelOutFragment
import com.car.sound.engines.simulator.driving.ui.fragment.HomeFragment
import com.car.sound.engines.simulator.driving.ui.fragment.LevelCheckFragment
import com.car.sound.engines.simulator.driving.ui.fragment.LevelUpGuessCarFragment
import com.car.sound.engines.simulator.driving.ui.fragment.QuestionGuessCarAndLogoFragment
import com.language_onboard.ui.fragment.language.CommonLanguageFragment

/**
 * Shared function object; kind selects which value is produced.
 */
internal class LazyFactory(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    /**
     * A target of the wrong type for its kind fails with ClassCastException at the cast, for
     * example kind 5 with a HomeFragment target. Any kind outside 0 to 12, negatives included,
     * falls to the last branch and builds LanguagePrefs.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> SharedPrefsHolder(target as VeltelixConfigDebuggerActivity)
        // Kind 1 returns the private preferences file named AppAdsConfig, opened from the holder's
        // context.
        1 -> (target as AdConfigHolder).context.getSharedPreferences(
            "AppAdsConfig",
            Context.MODE_PRIVATE,
        )
        2 -> MotorBackgroundAdapter(BackgroundPickerDialog.PickerPartialOnTap(target as BackgroundPickerDialog))
        // Kinds 3 and 12 act only for their side effect and return Unit. Kind 3 falls back to the
        // fragment's default car when none is selected, then starts the rewarded ad.
        3 -> {
            (target as CarDetailFragmentV2).let { frag ->
                val car = frag.selectedCar ?: frag.defaultCar()
                frag.showRewardedAd(IndexedAction(18, frag, car))
            }
            Unit
        }
        4 -> CarWallpaperAdapter(
            CarWallpaperType.DETAIL,
            CarDetailWallpaperFragment.WallpaperListener(target as CarDetailWallpaperFragment),
        )
        // Kinds 5, 7, 8, 10 and 11 each read a single field from the fragment's navigation
        // arguments.
        5 -> (target as EngineSirenDetailFragment).args.item
        6 -> CategorySoundAdapter(EngineSirenListCategoryFragment.CategoryListener(target as EngineSirenListCategoryFragment))
        7 -> (target as EngineSirenOfCategoryListFragment).args.category
        8 -> (target as FuelOutFragment).args.car
        9 -> FeatureAdapter(HomeFragment.FeatureListener(target as HomeFragment))
        10 -> (target as LevelCheckFragment).args.level
        11 -> (target as LevelUpGuessCarFragment).args.level
        // Kind 12 shows the interstitial for placement full_back_category_2, with a
        // GuessCarLogoTask bound to this fragment.
        12 -> {
            (target as QuestionGuessCarAndLogoFragment).let { frag ->
                frag.showInterstitial("full_back_category_2", GuessCarLogoTask(frag, 2))
            }
            Unit
        }
        else -> LanguagePrefs((target as CommonLanguageFragment).requireContext())
    }
}
