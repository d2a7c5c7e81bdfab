/*
 * Acts as a single callback type whose kind number picks one of several UI or startup actions.
 * target is cast to the object that branch works on, and p1 to the value it receives. Most
 * branches change fields, views or view models on a fragment. Kind 0 loads the injection modules
 * for the Application. Every branch returns Unit except kind 9, which returns the result of its
 * call. A cast fails with ClassCastException if target or p1 does not match the branch chosen by
 * kind.
 */
package app.ui.actions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import ads.NativeLanguageHelper
import analytics.AnalyticsHelper
import app.tasks.FragmentTask
import appmodules.PrimaryModule
import appmodules.SecondaryModule
import appmodules.TertiaryModule
import com.car.sound.engines.simulator.driving.Application
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Car
import com.car.sound.engines.simulator.driving.data.model.MotorBackground
import com.car.sound.engines.simulator.driving.data.model.MotorCustom
import com.car.sound.engines.simulator.driving.data.model.RacerAvatar
import com.car.sound.engines.simulator.driving.ui.fragment.CarDetailFragmentV2
import com.car.sound.engines.simulator.driving.ui.fragment.CertificateFragment
import com.car.sound.engines.simulator.driving.ui.fragment.DriveMotorFragment
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenDetailFragment
import com.car.sound.engines.simulator.driving.ui.fragment.FuelOutFragment
import com.car.sound.engines.simulator.driving.ui.fragment.HomeFragment
import com.car.sound.engines.simulator.driving.ui.fragment.LevelCheckFragment
import com.car.sound.engines.simulator.driving.ui.fragment.StartTestFragment
import com.ironsource.sdk.controller.v_2
import com.ironsource.zf_2
import com.language_onboard.data.model.Language
import com.language_onboard.data.model.LanguageSelector
import com.language_onboard.ui.fragment.language.CommonLanguageFragment
import compat.ContextCompatHelper
import extramodules.ExtraModule
import helpers.FullscreenHelper
import helpers.ImageHelper
import injector.InjectorApplication
import injectorandroid.AndroidContextDeclaration
import injectorlog.LogLevel
import injectormodule.InjectorModule
import remoteconfig.RemoteConfigReader

/**
 * kind is fixed when the handler is built, so one instance always runs the same branch; any kind
 * not matched by 0 to 9 falls into the language-list branch.
 */
class UiActionHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Wire the dependency-injection framework
                val application = target as Application
                // The Android context module is loaded first, with override allowed, so that the
                // app modules loaded after it can use the Application context.
                val config = p1 as InjectorApplication
                val injector = config.injector
                val logger = injector.logger
                if (logger.isAt(LogLevel.INFO)) {
                    logger.isAt(LogLevel.INFO)
                }
                val contextModule = InjectorModule(false)
                AndroidContextDeclaration(application).invoke(contextModule)
                injector.loadModules(listOf(contextModule), true)
                val modules = listOf(
                    PrimaryModule.module,
                    SecondaryModule.module,
                    TertiaryModule.module,
                    ExtraModule.module
                )
                // Loading is the same on both paths; only at INFO level is it also timed.
                val isInfo = logger.isAt(LogLevel.INFO)
                val allowOverride = config.allowOverride
                if (isInfo) {
                    val start = System.nanoTime()
                    injector.loadModules(modules, allowOverride)
                    // The nanosecond difference divided by 1e6 gives milliseconds as a Double,
                    // e.g. 2,500,000 ns becomes 2.5 ms.
                    val duration = (System.nanoTime() - start) / 1e6
                    // The message is only built, it is not emitted
                    val message = "loaded ${injector.registry.definitions.size} definitions in $duration ms"
                } else {
                    injector.loadModules(modules, allowOverride)
                }
            }

            1 -> {
                val fragment = target as CarDetailFragmentV2
                // A null or false value does nothing here; only true opens the "full" screen with
                // a task of kind 18 bound to this fragment.
                val isFull = p1 as Boolean?

                if (isFull == true) {
                    FullscreenHelper.show(fragment, "full", FragmentTask(fragment, 18))
                }
            }

            2 -> {
                val fragment = target as CertificateFragment
                @Suppress("UNCHECKED_CAST")
                val cars = p1 as List<Car>?
                fragment.lockedCars.addAll(cars?.filter { it.isLock } ?: ArrayList())
            }

            3 -> {
                val fragment = target as DriveMotorFragment
                val background = p1 as MotorBackground
                // videoUrl is assigned before updateBackground runs. The view model gets a
                // MotorCustom with the current motor id, the elapsed driveTime and the new video
                // URL.
                fragment.videoUrl = background.videoUrl
                fragment.viewModel().updateMotor(
                    MotorCustom(
                        fragment.motor().id,
                        fragment.driveTime,
                        background.videoUrl
                    )
                )
                fragment.updateBackground()
            }

            4 -> {
                val fragment = target as EngineSirenDetailFragment
                // Only true enters fullscreen; null and false both restore the normal layout.
                val isFullscreen = p1 as Boolean?
                if (isFullscreen == true) {
                    val text = (fragment.binding!!).layoutToolbar.tvTitle.text
                    // If no sound is selected, the siren sound's name is used to compare against
                    // the toolbar title.
                    val name: String = fragment.selectedSound?.name ?: fragment.sirenSound().name
                    // When the title shows the sound name, the whole toolbar is hidden; otherwise
                    // only the back button is hidden and the title stays.
                    if (text == name) {
                        (fragment.binding!!).layoutToolbar.toolbar.visibility = View.GONE
                    } else {
                        (fragment.binding!!).layoutToolbar.btnBack.visibility = View.GONE
                    }

                    (fragment.binding!!).llFooter.visibility = View.GONE

                    fragment.activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    fragment.activity?.window?.addFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    )
                    // From Android R on, the insets controller hides the system bars; older
                    // versions use the deprecated systemUiVisibility flags instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        fragment.activity?.window?.insetsController?.hide(
                            WindowInsets.Type.systemBars()
                        )
                    } else {
                        fragment.activity?.window?.decorView?.systemUiVisibility = (
                            // Set the content to appear under the system bars so that the
                            // content doesn't resize when the system bars hide and show.
                            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                // Hide the nav bar and status bar
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_IMMERSIVE)
                        )
                    }
                } else {
                    (fragment.binding!!).layoutToolbar.btnBack.visibility = View.VISIBLE
                    (fragment.binding!!).layoutToolbar.toolbar.visibility = View.VISIBLE
                    (fragment.binding!!).llFooter.visibility = View.VISIBLE

                    fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    fragment.activity?.window?.clearFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    )
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        fragment.activity?.window?.insetsController?.show(
                            WindowInsets.Type.systemBars()
                        )
                    } else {
                        // Only the layout flags are kept here, so the bars show again while the
                        // content stays laid out as in fullscreen.
                        fragment.activity?.window?.decorView?.systemUiVisibility = (
                            // Set the content to appear under the system bars so that the
                            // content doesn't resize when the system bars hide and show.
                            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                        )
                    }
                }
                (fragment.binding!!).ivZoom.setImageResource(
                    if (isFullscreen == true) R.drawable.ic_zoom_out else R.drawable.ic_zoom_in
                )

                // getDimension returns pixels as a float and toInt truncates it. Fullscreen uses
                // dp_70 top and bottom and dp_20 at the sides; the normal layout uses dp_32 and
                // dp_55.
                val params = (fragment.binding!!).mediaContainer.layoutParams as ConstraintLayout.LayoutParams
                val verticalMargin =
                    fragment.requireContext().resources.getDimension(if (isFullscreen == true) R.dimen.dp_70 else R.dimen.dp_32)
                        .toInt()
                val horizontalMargin =
                    fragment.requireContext().resources.getDimension(if (isFullscreen == true) R.dimen.dp_20 else R.dimen.dp_55)
                        .toInt()
                params.topMargin = verticalMargin
                params.bottomMargin = verticalMargin
                params.rightMargin = horizontalMargin
                params.leftMargin = horizontalMargin
                (fragment.binding!!).mediaContainer.layoutParams = params

                val param = (fragment.binding!!).controlsView.layoutParams as ConstraintLayout.LayoutParams
                // The controls keep their bottom and left margins equal: dp_20 in fullscreen and
                // dp_16 otherwise.
                val cornerMargin =
                    fragment.requireContext().resources.getDimension(if (isFullscreen == true) R.dimen.dp_20 else R.dimen.dp_16)
                        .toInt()
                param.bottomMargin = cornerMargin
                param.leftMargin = cornerMargin
                (fragment.binding!!).controlsView.layoutParams = param
            }

            5 -> {
                val fragment = target as FuelOutFragment
                // A null motor leaves the view model unchanged.
                val motor = p1 as MotorCustom?
                if (motor != null) {
                    val viewModel = fragment.viewModel.value
                    // Without a remote value the default is 28, so time is 28 * 1000 / 30 = 933
                    // after integer division; a remote value of 60 gives 2000.
                    val driveSeconds = RemoteConfigReader(2).getLong("ab_time_drive_car")
                    viewModel.updateMotor(
                        motor.copy(
                            time = ((driveSeconds?.toInt() ?: 28) * 1000 / 30L).toInt()
                        )
                    )
                }
            }

            6 -> {
                val fragment = target as HomeFragment
                // The permission check only runs on true and when the fragment is still attached
                // to a context.
                val isReady = p1 as Boolean?
                if (isReady == true) {
                    fragment.context?.let {
                        val permissionState = ContextCompatHelper.checkSelfPermission(
                            it,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                        val homeViewModel = fragment.homeViewModel
                        // From Android 13 (TIRAMISU) on, a missing grant starts the system
                        // permission request through the fragment's launcher. Below that version,
                        // or when the permission is already granted, notifications are enabled
                        // directly.
                        if (permissionState != PackageManager.PERMISSION_GRANTED) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                fragment.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                            } else {
                                homeViewModel.value.enableNotifications()
                            }
                        } else {
                            homeViewModel.value.enableNotifications()
                        }
                    }
                }
            }

            7 -> {
                val fragment = target as LevelCheckFragment
                @Suppress("UNCHECKED_CAST")
                val cars = p1 as List<Car>?
                fragment.lockedCars.addAll(cars?.filter { it.isLock } ?: ArrayList())
            }

            8 -> {
                val fragment = target as StartTestFragment
                val avatar = p1 as RacerAvatar
                val context = fragment.requireContext()
                // The tap is logged before the view and state change, using the fragment's
                // context, so the fragment must be attached.
                AnalyticsHelper.logEvent(context, "click_choose_available_avatar", null, 12)
                ImageHelper.loadImage((fragment.binding!!).iv, avatar.image)

                // The avatar is set on racerInfo and also kept in selectedAvatar, so both hold the
                // same choice.
                fragment.racerInfo.setRacerAvatar(avatar)
                fragment.selectedAvatar = avatar
            }

            9 -> {
                // This is the only branch whose return value is not Unit.
                return v_2.b(target as v_2, p1 as zf_2)
            }

            else -> {
                val fragment = target as CommonLanguageFragment
                val languageSelector = p1 as LanguageSelector
                // indexOf uses equality against the adapter's current list. If the item is not
                // found it returns -1, and no row is marked.
                val selectedPosition = fragment.languageAdapter().differ.currentList.indexOf(languageSelector)
                // The new list is built from the configured languages, not from the adapter, and
                // exactly one row is marked selected. For example, tapping the row at position 2
                // gives a list where only index 2 has true. New LanguageSelector objects are
                // created so the adapter's differ sees the change.
                val items = (fragment.onboardingConfig.value.languages).toTypedArray()
                    .mapIndexed { index: Int, language: Language ->
                        LanguageSelector(language, index == selectedPosition)
                    }
                fragment.languageAdapter().submitList(items)

                // The flag is cleared before the ad request, so the native ad is attempted only on
                // the first selection while isFirstLoad is true.
                if (fragment.isFirstLoad) {
                    fragment.isFirstLoad = false
                    val activity = fragment.requireActivity()
                    // The ad is loaded and shown only when loadCache returns true for
                    // "native_language".
                    if (NativeLanguageHelper.loadCache(activity, "native_language")) {
                        NativeLanguageHelper.loadAndShowNativeAd(
                            fragment,
                            (fragment.binding!!).nativeAd,
                            null
                        )
                    }
                }
            }
        }
        // Every branch except kind 9 returns Unit.
        return Unit
    }
}
