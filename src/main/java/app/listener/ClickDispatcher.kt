/*
 * Routes clicks from many screens through one View.OnClickListener: the action number fixed at
 * construction picks a branch, which casts target to the type that branch expects and hands the
 * click to it. Target and action must be paired correctly by the caller, since a mismatched target
 * throws ClassCastException only when the view is clicked. Branches either delegate to the
 * target's own handler, open network settings, or leave the screen by popping the back stack,
 * sometimes after logging an event or going through showInterstitial.
 */
package app.listener

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import app.analytics.AnalyticsLogger
import app.dialog.NoInternetDialog
import app.ext.popBackStack
import app.ext.showInterstitial
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.ui.fragment.DriveMotorFragment
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenDetailFragment
import com.car.sound.engines.simulator.driving.ui.fragment.FuelOutFragment
import com.car.sound.engines.simulator.driving.ui.fragment.ListCarFragment
import com.car.sound.engines.simulator.driving.ui.fragment.ListMotorFragment
import com.car.sound.engines.simulator.driving.ui.fragment.QuestionRacerTestFragment
import com.car.sound.engines.simulator.driving.ui.fragment.ResultGuessCarAndLogoFragment
import com.car.sound.engines.simulator.driving.ui.fragment.SettingFragment
import com.car.sound.engines.simulator.driving.ui.fragment.VictoryGuessCarFragment
import com.facebook.login.DeviceAuthDialog
import com.my.target.b0_2
import com.my.target.n1_2
import com.my.target.q2_2
import com.my.target.t1_2

class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val action: Int  // chọn xử lý click theo loại
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val instance = target as androidx.media3.ui.c_2
                androidx.media3.ui.c_2.a(instance)
            }
            1 -> {
                val instance = target as Factory
                Factory.handleClick(instance, v)
            }
            2 -> {
                val instance = target as com.applovin.impl.mediation.debugger.ui.testmode.a_2
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.b(instance, v)
            }
            // Mở cài đặt kết nối mạng từ dialog không có internet
            3 -> {
                val fragment = target as NoInternetDialog
                val activity = fragment.activity
                // A detached dialog has a null activity, so the click then does nothing.
                activity?.let {
                    try {
                        // From Android Q the connectivity panel opens and the dialog stays open;
                        // on older versions full Wi-Fi settings open and the dialog is dismissed.
                        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                        } else {
                            Intent(Settings.ACTION_WIFI_SETTINGS)
                        }
                        it.startActivity(intent)
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            fragment.dismiss()
                        }
                    } catch (e: Exception) {
                        // Errors such as no activity handling the intent are only printed; below Q
                        // the dialog then stays open because dismiss is never reached.
                        e.printStackTrace()
                    }
                }
            }
            4 -> {
                val fragment = target as DriveMotorFragment
                fragment.handleClick(v)
            }
            5 -> {
                val fragment = target as EngineSirenDetailFragment
                EngineSirenDetailFragment.onControlClick(fragment, v)
            }
            6 -> {
                val fragment = target as FuelOutFragment
                fragment.onBackPressed()
            }
            7 -> {
                val fragment = target as ListCarFragment
                // requireContext throws IllegalStateException on a detached fragment, so neither
                // the event nor the pop happens then.
                val ctx = fragment.requireContext()

                AnalyticsLogger.logEvent(
                    ctx,
                    "click_back_garage_list_cars",
                    null,
                    12
                )
                // Passing null here, as in the other plain back actions, differs from the victory
                // screen, which passes a destination id.
                popBackStack(fragment, null)
            }
            8 -> {
                val fragment = target as ListMotorFragment
                // The pop sits inside the block given to showInterstitial, so the screen is left
                // only if that helper runs the block.
                showInterstitial(fragment, "full_back_home") {
                    popBackStack(fragment, null)
                }
            }
            9 -> {
                val fragment = target as QuestionRacerTestFragment
                fragment.handleClick(v)
            }
            10 -> {
                val fragment = target as ResultGuessCarAndLogoFragment
                // Same deferred pop as the motor list, under a different placement name.
                showInterstitial(fragment, "full_back_category_3") {
                    popBackStack(fragment, null)
                }
            }
            11 -> {
                val fragment = target as SettingFragment
                popBackStack(fragment, null)
            }
            12 -> {
                val fragment = target as VictoryGuessCarFragment
                // The only branch that passes R.id.homeFragment rather than null to popBackStack.
                popBackStack(fragment, R.id.homeFragment)
            }
            13 -> {
                val fragment = target as DeviceAuthDialog
                fragment.m()
            }
            15 -> {
                val handler = (target as b0_2).u
                // A null u makes this click a no-op, as does a null C in the next branch.
                if (handler != null) {
                    (handler as t1_2.d_2).b()
                }
            }
            16 -> {
                val controller = (target as n1_2).C
                controller?.c()
            }
            else -> {
                // Every action not matched above, including 14 and any out-of-range value, lands
                // here, so target must then be a q2_2.
                val listener = (target as q2_2).r
                if (listener != null) {
                    (listener as t1_2.d_2).a(1)
                }
            }
        }
    }
}
