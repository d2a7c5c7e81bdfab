/*
 * Each instance wraps one fragment and an integer kind, and invoke() sends the single argument to
 * the handler for that kind. Every branch casts both the argument and the captured fragment to
 * fixed types, so the kind must match the fragment passed in. If it does not, a ClassCastException
 * is thrown. The branches cover a rating button, list updates, drive-sound commands,
 * notifications, racer setup and an onboarding native ad. Any kind not listed falls to the
 * onboarding branch.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.work.w_2
import app.databinding.QuestionRacerTestBinding
import app.dialog.LevelUpGuessDialog
import app.ext.loadImageWithSize
import app.ext.loadShapeableImage
import app.ext.navigate
import app.onboarding2.OnboardingFragment
import ads.management.AdController
import ad.AdCallback
import config.AbTestConfig
import notification.FixedNotification
import network.NetworkUtils
import analytics.AnalyticsLogger
import bindings.OnboardingAdBinding
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Racer
import com.car.sound.engines.simulator.driving.data.model.SoundManager
import com.car.sound.engines.simulator.driving.ui.fragment.CarListWallpaperFragment
import com.car.sound.engines.simulator.driving.ui.fragment.DriveMotorFragment
import com.car.sound.engines.simulator.driving.ui.fragment.HomeFragment
import com.car.sound.engines.simulator.driving.ui.fragment.LevelUpGuessCarFragment
import com.car.sound.engines.simulator.driving.ui.fragment.ListCarFragment
import com.car.sound.engines.simulator.driving.ui.fragment.ListMotorFragment
import com.car.sound.engines.simulator.driving.ui.fragment.QuestionRacerTestFragment
import com.car.sound.engines.simulator.driving.ui.fragment.SplashFragment
import com.car.sound.engines.simulator.driving.ui.fragment.StartTestFragment

// Runs the callback selected by kind against the captured fragment
class UiCallback(val fragment: Fragment, val kind: Int) : Function1<Any?, Unit> {
    /**
     * The untyped argument is cast inside each branch; a value of the wrong type fails at that
     * cast.
     */
    override fun invoke(p1: Any?) {
        when(kind) {
            // This branch repeats RateAppDialog's rating listener: any rating enables the button,
            // and only 5 gives the rate label. A rating of 3, for example, gives the feedback
            // label.
            0 -> {
                var rating = p1 as Int
                var fragment = fragment as RateAppDialog
                fragment.binding!!.button.isEnabled = true
                if (rating == 5) {
                    fragment.binding!!.button.text = fragment.getString(R.string.common_action_rate_app_short)
                } else {
                    fragment.binding!!.button.text = fragment.getString(R.string.common_send_feedback)
                }
            }
            // The view argument is unused; the dialog is dismissed first, and then navigation goes
            // to the guess screen with no arguments.
            1 -> {
                var view = p1 as View
                var fragment = fragment as LevelUpGuessDialog
                fragment.dismiss()
                fragment.navigate(R.id.questionGuessCarAndLogoFragment, null)
            }
            // Submits the list as given, even when it is empty.
            2 -> {
                var data = p1 as List<Nothing>
                var fragment = fragment as CarListWallpaperFragment
                fragment.adapter.value.submitList(data)
            }
            // Commands arrive as strings; null or any unlisted text matches no branch and does
            // nothing.
            3 -> {
                var text = p1 as String?
                var fragment = fragment as DriveMotorFragment
                when (text) {
                    "start" -> {
                        fragment.videoPlayer.player?.play()
                        fragment.videoPlayer.playbackSpeed = 1.0f
                        fragment.soundController.play(SoundManager.START)
                        // The bar image changes to step 1 after 1500 ms, while the countdown task
                        // is posted at once.
                        fragment.speedHandler.postDelayed({ fragment.updateBarImage(1) }, 1500)
                        fragment.timerHandler.post(fragment.countdownTask)
                    }
                    "brake" -> {
                        // Brake drops playback back to normal speed and plays the brake sound.
                        fragment.videoPlayer.playbackSpeed = 1.0f
                        fragment.soundController.play(SoundManager.BRAKE)
                    }
                    "idle" -> {
                        fragment.videoPlayer.playbackSpeed = 1.0f
                        // Idle stops the start, gas and brake sounds before it plays the idle
                        // sound.
                        fragment.soundController.stop(SoundManager.START)
                        fragment.soundController.stop(SoundManager.GAS)
                        fragment.soundController.stop(SoundManager.BRAKE)
                        fragment.soundController.play(SoundManager.IDLE)
                    }
                    "stop" -> {
                        fragment.videoPlayer.player?.H(5, 0L)
                        fragment.videoPlayer.player?.pause()
                        fragment.stopSpeedUpdates()
                        // Passing null removes every pending callback and message on the timer
                        // handler, including the posted countdown task.
                        fragment.timerHandler.removeCallbacksAndMessages(null)
                        fragment.resetState()
                    }
                    "gas" -> {
                        // Gas doubles video playback speed, which brake and idle reset to 1.0.
                        fragment.videoPlayer.playbackSpeed = 2.0f
                        fragment.soundController.play(SoundManager.GAS)
                    }
                }
            }
            // The notification is shown only when the network check passes; the application
            // context is used when available, with requireContext as the fallback.
            4 -> {
                var p = p1 as Pair<String, Int>
                var fragment = fragment as HomeFragment
                if (NetworkUtils.isOnline(fragment.requireContext())) {
                    FixedNotification.show(
                        fragment.context?.applicationContext ?: fragment.requireContext(),
                        p
                    )
                }
            }
            // The view argument is unused; observing with the view lifecycle owner stops the level
            // updates once the fragment's view is destroyed.
            5 -> {
                var view = p1 as View
                var fragment = fragment as LevelUpGuessCarFragment
                fragment.guessViewModel.value.levelData.observe(
                    fragment.viewLifecycleOwner,
                    fragment::loadData
                )
            }
            // Unlike kind 2, a null or empty list is skipped here, so the adapter keeps its
            // previous items.
            6 -> {
                var it = p1 as List<Nothing>?
                var fragment = fragment as ListCarFragment
                if (!it.isNullOrEmpty()) {
                    fragment.carAdapter.value.submitList(it)
                }
            }
            7 -> {
                var it = p1 as List<Nothing>?
                var fragment = fragment as ListMotorFragment
                // The same null-or-empty guard as kind 6, applied to the motor list adapter.
                if (!it.isNullOrEmpty()) {
                    fragment.adapter.value.submitList(it)
                }
            }
            // Avatars whose data location is "default" load from the image field; any other
            // location loads the uri, and a null uri becomes an empty string.
            8 -> {
                var it = p1 as Racer
                var fragment = fragment as QuestionRacerTestFragment
                if (it.racerAvatar.dataLocation == "default") {
                    (fragment.binding!! as QuestionRacerTestBinding).avatar.ivAvatar.loadImageWithSize(it.racerAvatar.image)
                } else {
                    (fragment.binding!! as QuestionRacerTestBinding).avatar.ivAvatar.loadShapeableImage(it.racerAvatar.uri ?: "")
                }
            }
            // Works like kind 4 but also needs the A/B flag; the comparison with true treats a
            // null flag as off.
            9 -> {
                var p = p1 as Pair<String, Int>
                var fragment = fragment as SplashFragment
                if (NetworkUtils.isOnline(fragment.requireContext())) {
                    if (AbTestConfig(2).getBoolean("ab_fix_notification") == true) {
                        FixedNotification.show(
                            fragment.context?.applicationContext ?: fragment.requireContext(),
                            p
                        )
                    }
                }
            }
            // A stored racer is kept only if it has a non-empty name and a level of 5 or less. A
            // racer at level 6, for example, is replaced by Racer.empty().
            10 -> {
                var it = p1 as Racer
                var fragment = fragment as StartTestFragment
                if (!(it.name.isNullOrEmpty()) && it.level <= 5) {
                    AnalyticsLogger.logEvent(fragment.requireContext(), "osv_level_ongoing")
                    fragment.racer = it
                    fragment.viewModel.eventLogger.track("racer")
                } else {
                    AnalyticsLogger.logEvent(fragment.requireContext(), "osv_racer_test")
                    fragment.viewModel.eventLogger.track("create")
                    fragment.racer = Racer.empty()
                }
                // The selected level comes from whichever racer was kept, so it must be set after
                // the branch above.
                fragment.selectedLevel = fragment.racer.level
                fragment.showRacerInfo()
            }
            else -> {
                var it = p1 as String?
                var fragment = fragment as OnboardingFragment
                if (it == "advertisement") {
                    w_2.f0((fragment.binding!! as OnboardingAdBinding).placeholder.root)
                    val activity = fragment.requireActivity()
                    // The shared AdController is created on first use from the current activity
                    // and reused after that.
                    if (AdController.instance == null) {
                        AdController.instance = AdController(activity)
                    }
                    val adController = AdController.instance!!
                    // Bundle.getInt returns 0 when the key is missing, so that value goes to the
                    // template setter.
                    if (fragment.arguments != null) {
                        (fragment.binding!! as OnboardingAdBinding).nativeAdView.setAdmobTemplateType(
                            fragment.arguments!!.getInt("BUNDLE_NATIVE_RES ")
                        )
                    }
                    // A ready ad is shown in the native view at once; otherwise the placeholder is
                    // shown and a load is requested with a callback holding this fragment and
                    // controller.
                    if (adController.isAdReady("native_onboard_full")) {
                        adController.showNativeAd(
                            fragment,
                            fragment.handler,
                            "native_onboard_full",
                            (fragment.binding!! as OnboardingAdBinding).nativeAdView
                        )
                        (fragment.binding!! as OnboardingAdBinding).nativeAdView.visibility = View.VISIBLE
                        w_2.f0((fragment.binding!! as OnboardingAdBinding).placeholder.root)
                    } else {
                        (fragment.binding!! as OnboardingAdBinding).placeholder.root.visibility = View.VISIBLE
                        adController.nativeAds.loadNativeAd(
                            fragment.requireActivity(), "native_onboard_full", AdCallback(19, fragment, adController)
                        )
                    }
                }
            }
        }
    }
}
