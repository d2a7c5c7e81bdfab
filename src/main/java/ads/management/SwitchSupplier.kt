/*
 * Supplies the initial value for lazy properties across the app, chosen by caseIndex, and each
 * case casts source to one expected type. A caseIndex paired with the wrong source type fails with
 * ClassCastException on first access. Some cases return a value such as a singleton, adapter,
 * view-model field, preferences file or item list. Others perform a UI action and return Unit.
 */
package ads.management

import android.app.Application
import android.content.Context
import ads.config.AdConfigHolder
import events.FacebookLogger
import ads.revenue.AdRevenueLogger
import com.car.sound.engines.simulator.driving.data.model.CarWallpaperType
import com.car.sound.engines.simulator.driving.ui.fragment.ActionFragment
import com.car.sound.engines.simulator.driving.ui.fragment.CarDetailWallpaperFragment
import com.car.sound.engines.simulator.driving.ui.fragment.CarListWallpaperFragment
import com.car.sound.engines.simulator.driving.ui.fragment.CarListWallpaperFragment.CarSelectionRef
import com.car.sound.engines.simulator.driving.ui.fragment.DriveCarFragment
import com.car.sound.engines.simulator.driving.ui.fragment.DriveMotorFragment
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenDetailFragment
import com.car.sound.engines.simulator.driving.ui.fragment.LevelCheckFragment
import com.car.sound.engines.simulator.driving.ui.fragment.ResultGuessCarAndLogoFragment
import com.facebook.appevents.h_2
import com.language_onboard.data.model.OnboardingItem
import com.language_onboard.ui.fragment.language.CommonLanguageFragment
import com.language_onboard.ui.fragment.onboarding.CommonOnBoardingModuleFragment
import app.adapters.AvatarAdapter
import app.adapters.CarWallpaperAdapter
import app.dialog.AvatarPickerDialog
import app.dialog.AvatarPickerDialog.AvatarSelectedReference
import app.dialog.AvatarPickerDialog.AddPhotoReference
import app.controls.WallpaperClickHandler
import app.ext.showFullAd
import app.ext.showToast
import tracking.TrackingPrefsHolder

internal class SwitchSupplier(
    private val source: Any?,
    private val caseIndex: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (caseIndex) {

            // Returns the shared AdConfigHolder, creating it from the Application and publishing
            // it when none exists, so separate lazies share one holder.
            0 -> {
                (source as Application).let { app ->
                    AdConfigHolder.instance ?: AdConfigHolder(app)
                        .also { AdConfigHolder.Companion.instance = it }
                }!!
            }

            // Cases 1 and 2 both call h_2 with the logger's context and differ only in the
            // expected source type.
            1 -> {
                val logger = source as AdRevenueLogger
                h_2(logger.context)
            }

            2 -> {
                val logger = source as FacebookLogger
                h_2(logger.context)
            }

            3 -> {
                val dialog = source as AvatarPickerDialog
                AvatarAdapter(
                    AddPhotoReference(dialog),
                    AvatarSelectedReference(dialog)
                )
            }

            4 -> {
                (source as ActionFragment)
                    .navArgs.value.action
            }

            5 -> {
                val fragment = source as CarDetailWallpaperFragment
                // Calls showFullAd with the key "full" and WallpaperClickHandler case 1; the lazy
                // value itself is Unit.
                fragment.showFullAd("full", WallpaperClickHandler(fragment, 1))
                Unit
            }

            6 -> {
                val fragment = source as CarListWallpaperFragment
                CarWallpaperAdapter(
                    CarWallpaperType.LIST,
                    CarSelectionRef(fragment)
                )
            }

            // Cases 7, 8, 10 and 11 read .value on a lazy view-model holder, so the view model is
            // created on first access if it does not exist yet.
            7 -> {
                (source as DriveCarFragment).viewModel.value.car
            }

            8 -> {
                (source as DriveMotorFragment).motorViewModelDelegate.value.motor
            }

            9 -> {
                val fragment = source as EngineSirenDetailFragment

                // A toast is shown only when the audio player is not ready; otherwise nothing
                // happens, and the result is Unit either way.
                if (!fragment.getAudioPlayer().isReady()) {
                    val s = "Loading, tap again to play sound"
                    fragment.showToast(s)
                }
                Unit
            }

            10 -> {
                (source as LevelCheckFragment)
                    .viewModel.value.level
            }

            11 -> {
                (source as ResultGuessCarAndLogoFragment)
                    .viewModel.value.isVictory
            }

            12 -> {
                val logger = source as TrackingPrefsHolder
                // Returns the SharedPreferences object itself, not a value read from it, and the
                // file is private to the app.
                logger.context.getSharedPreferences("TrackingSharePref", Context.MODE_PRIVATE)
            }

            13 -> {
                // Reading config.value resolves the fragment's lazy config before its language
                // list is returned.
                val config =
                    (source as CommonLanguageFragment)
                        .config.value
                val languages = config.languages
                languages
            }

            else -> {
                // Every caseIndex above 13, and any negative one, lands here and expects an
                // onboarding fragment.
                val fragment = source as CommonOnBoardingModuleFragment
                val activity = fragment.activity
                // A fragment without an attached activity yields null, which becomes an empty list
                // at the end.
                val items = if (activity != null) {
                    val holder = AdConfigHolder.instance ?: AdConfigHolder(activity)
                        .also { AdConfigHolder.Companion.instance = it }
                    val placement = holder.config()?.placements?.get("native_onboard_full")
                    // The ad page requires the native_onboard_full placement to be present and
                    // enabled.
                    val nativeEnabled = placement != null && placement.enabled
                    // Both lookups return the same AdTemplateConfig singleton, and the first
                    // creates it if missing, so one manager is checked for both the full and
                    // backup keys.
                    val fullManager = AdTemplateConfig.instance ?: AdTemplateConfig(activity)
                        .also { AdTemplateConfig.instance = it }
                    val fullReady = fullManager.isAdReady("native_onboard_full")
                    val backupManager = AdTemplateConfig.instance ?: AdTemplateConfig(activity)
                        .also { AdTemplateConfig.instance = it }
                    val backupReady = backupManager.isAdReady("native_backup")
                    if (nativeEnabled && (fullReady || backupReady)) {
                        // Insert an ad page before the last onboarding page
                        val list = ArrayList<OnboardingItem>()
                        val size = fragment.navArgs.value.config.onboardingItems.size
                        list.addAll(fragment.navArgs.value.config.onboardingItems)
                        // Example: with 4 items lastIndex is 3, so the ad goes at index 3, before
                        // the last page, giving 5 pages. With a single item lastIndex is 0, and
                        // the ad is appended at index 1.
                        val lastIndex = size - 1
                        val adIndex = if (lastIndex > 0) lastIndex else 1
                        list.add(
                            adIndex,
                            OnboardingItem("advertisement", layoutId = fragment.config.value.adLayoutId)
                        )
                        list
                    } else {
                        // Without an enabled placement or a ready ad, the nav-args list is
                        // returned unchanged.
                        fragment.navArgs.value.config.onboardingItems
                    }
                } else {
                    null
                }
                items ?: emptyList<OnboardingItem>()
            }
        }
    }
}
