package app.listener

import android.content.res.Configuration
import android.view.View
import app.analytics.AnalyticsLogger
import app.ext.popBackStack
import app.ext.showInterstitial
import app.ext.showToast
import app.feedback.FeedbackSender
import app.tracking.FragmentCallbacks
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.ui.fragment.CarDetailFragment
import com.car.sound.engines.simulator.driving.ui.fragment.CarDetailFragmentV2
import com.car.sound.engines.simulator.driving.ui.fragment.CarListWallpaperFragment
import com.car.sound.engines.simulator.driving.ui.fragment.CertificateFragment
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenDetailFragment
import com.car.sound.engines.simulator.driving.ui.fragment.FeedbackFragment
import com.car.sound.engines.simulator.driving.ui.fragment.HomeFragmentV2
import com.car.sound.engines.simulator.driving.ui.fragment.MotorDetailFragment
import com.car.sound.engines.simulator.driving.ui.fragment.QuestionGuessCarAndLogoFragment
import com.car.sound.engines.simulator.driving.ui.fragment.QuestionRacerTestFragment
import com.car.sound.engines.simulator.driving.ui.fragment.ShareRacerTestFragment
import com.inmobi.media.b2_2
import com.language_onboard.data.model.Language
import com.language_onboard.ui.fragment.language.CommonLanguageFragment
import com.language_onboard.ui.fragment.onboarding.CommonOnBoardingModuleFragment
import com.my.target.b3_2
import com.my.target.c1_2
import com.my.target.d8_2
import java.util.Locale

class SwitchClickListener(
    val context: Any,
    val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> {
                val controlView = (context as androidx.media3.ui.c_2.a_2).`this$0$`
                val player = controlView.j0
                if (player != null && player.p(29)) {
                    val parameters = player.s()
                    player.x(parameters.a().b(1).g(1).a())
                    controlView.h.j[1] = controlView.resources.getString(R.string.exo_track_selection_auto)
                    controlView.m.dismiss()
                }
            }
            1 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.d(
                context as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                v
            )
            2 -> {
                val carDetailFragment = context as CarDetailFragment
                val fragmentContext = carDetailFragment.requireContext()
                val carName = carDetailFragment.selectedCar?.name ?: carDetailFragment.argumentCar().name
                AnalyticsLogger.logEvent(
                    fragmentContext,
                    "click_drive_car",
                    mapOf("car_name" to carName)
                )
                carDetailFragment.showInterstitial("full_drive") {
                    carDetailFragment.openDriveScreen()
                }
            }
            3 -> (context as CarDetailFragmentV2).clickPlayNow()
            4 -> {
                val fragment = context as CarListWallpaperFragment
                fragment.showInterstitial("full_back_home") {
                    fragment.popBackStack(null)
                }
            }
            5 -> (context as CertificateFragment).handleActionClick()
            6 -> EngineSirenDetailFragment.onViewClick(context as EngineSirenDetailFragment, v)
            7 -> {
                val fragment = context as FeedbackFragment
                AnalyticsLogger.logEvent(fragment.requireContext(), "click_send_feedback")
                val text = fragment.binding!!.feedbackInput.text
                if (text.isNullOrBlank()) {
                    fragment.showToast(fragment.getString(R.string.content_fill_feedback))
                } else {
                    val message = fragment.binding!!.feedbackInput.text.toString().trim()
                    if (fragment.context != null) {
                        FeedbackSender().send(message, null, null)
                    }
                    fragment.popBackStack(null)
                }
            }
            8 -> HomeFragmentV2.onViewClick(context as HomeFragmentV2, v)
            9 -> {
                val fragment = context as MotorDetailFragment
                fragment.showInterstitial("full_drive") {
                    fragment.openDriveScreen()
                }
            }
            10 -> (context as QuestionGuessCarAndLogoFragment).checkAnswer()
            11 -> (context as QuestionRacerTestFragment).onAnswerSelected(v)
            12 -> (context as ShareRacerTestFragment).popBackStack(null)
            13 -> b2_2.a(context as b2_2, v)
            14 -> {
                val fragment = context as CommonLanguageFragment
                FragmentCallbacks.logEvent(fragment, "click_selected_language_md")
                val selector = fragment.languageAdapter.currentList.firstOrNull { it.isCheck }
                val countryCode = selector?.language?.countryCode ?: Language.ENGLISH.countryCode
                fragment.prefsHolder.preferences.edit()
                    .putString("pref_language_code", countryCode).apply()

                // Apply the chosen locale to the stored application context
                val prefsHolder = fragment.prefsHolder
                val locale = Locale(countryCode)
                Locale.setDefault(locale)
                val configuration = Configuration()
                configuration.setLocale(locale)
                val holderContext = prefsHolder.context
                holderContext.resources.updateConfiguration(configuration, holderContext.resources.displayMetrics)

                // and to the context of this screen
                val fragmentContext = fragment.requireContext()
                val screenLocale = Locale(countryCode)
                Locale.setDefault(screenLocale)
                val screenConfiguration = fragmentContext.resources.configuration
                screenConfiguration.setLocale(screenLocale)
                screenConfiguration.setLayoutDirection(screenLocale)
                fragmentContext.resources.updateConfiguration(screenConfiguration, fragmentContext.resources.displayMetrics)

                if (countryCode == Language.ENGLISH.countryCode) {
                    fragment.openNextScreen()
                } else {
                    fragment.openNextScreen()
                }
            }
            15 -> {
                val fragment = context as CommonOnBoardingModuleFragment
                if (fragment.binding!!.viewPager.currentItem == fragment.onboardingPages().size - 1) {
                    fragment.listener?.onFinish()
                    FragmentCallbacks.logEvent(fragment, "onboard_click_get_started_md")
                } else {
                    val viewPager = fragment.binding!!.viewPager
                    viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                    FragmentCallbacks.logEvent(
                        fragment,
                        "onboard_click_next_md_" + fragment.binding!!.viewPager.currentItem
                    )
                }
            }
            16 -> ((context as com.my.target.i_2).k as d8_2.a_2).a(1, v)
            17 -> (context as com.my.target.b0_2).w?.c()
            else -> ((context as b3_2).h as c1_2.a_2).a(1, v)
        }
    }
}
