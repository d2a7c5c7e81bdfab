package app.listener

import android.content.Context
import android.media.AudioManager
import android.text.method.PasswordTransformationMethod
import android.view.View
import ad.view.NativeAdClickHandler
import app.analytics.AnalyticsLogger
import app.ext.popBackStack
import app.ext.showInterstitial
import app.textfield.ClearTextAction
import app.textfield.PasswordToggleAction
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.ui.fragment.ActionFragment
import com.car.sound.engines.simulator.driving.ui.fragment.DriveMotorFragment
import com.car.sound.engines.simulator.driving.ui.fragment.HomeFragmentV2
import com.car.sound.engines.simulator.driving.ui.fragment.QuestionRacerTestFragment
import com.car.sound.engines.simulator.driving.ui.fragment.ReadyPlayGuessCarAndLogoFragment
import com.inmobi.media.Y7
import com.inmobi.media.z6_2
import com.my.target.b3_2
import com.my.target.f0_2
import com.vungle.ads.l0_2

class ActionClickListener(
    val context: Any,
    val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> {
                val controlView = (context as androidx.media3.ui.c_2.i_2).`this$0$`
                val player = controlView.j0
                if (player != null && player.p(29)) {
                    val parameters = player.s()
                    player.x(parameters.a().b(3).e().a())
                    controlView.m.dismiss()
                }
            }
            1 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.a(
                context as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                v
            )
            2 -> MaxNativeAdView.b(context as MaxNativeAd, v)
            3 -> {
                val arg = context as ActionFragment
                arg.audioPlayer.stop()
                arg.audioPlayer.release()
                arg.popBackStack(null)
            }
            4 -> (context as DriveMotorFragment).exitScreen()
            5 -> HomeFragmentV2.onViewClick(context as HomeFragmentV2, v)
            6 -> (context as QuestionRacerTestFragment).onAnswerSelected(v)
            7 -> {
                val fragment = context as ReadyPlayGuessCarAndLogoFragment
                AnalyticsLogger.logEvent(fragment.requireContext(), "click_play_guess_logo")
                fragment.showInterstitial("full_category") {
                    fragment.openGuessGame()
                }
            }
            8 -> {
                val clearView = context as ClearTextAction
                val editText = clearView.editText
                if (editText != null) {
                    editText.text?.clear()
                    clearView.refreshState()
                }
            }
            9 -> {
                val passwordToggle = context as PasswordToggleAction
                val editText = passwordToggle.editText
                if (editText != null) {
                    // Save current position of cursor
                    val selection = editText.selectionEnd
                    // Toggle between hidden and visible text
                    editText.transformationMethod = if (editText.transformationMethod is PasswordTransformationMethod) {
                        null
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
                    // Put the cursor on the same position
                    if (selection >= 0) {
                        editText.setSelection(selection)
                    }
                    passwordToggle.setChecked()
                }
            }
            10 -> Y7.a(context as Y7, v)
            11 -> z6_2.a(context as z6_2, v)
            12 -> (context as NativeAdClickHandler).handleClick(
                if (v.id != R.id.nativeads_call_to_action) 1 else 2,
                v
            )
            14 -> {
                val player = (context as b3_2).p
                val contextRef = player.v
                var dialogContext: Context? = if (contextRef != null) {
                    contextRef.get() as Context?
                } else {
                    null
                }
                if (dialogContext == null) {
                    dialogContext = v.context
                }
                val audioManager = dialogContext.getSystemService("audio") as AudioManager?
                audioManager?.requestAudioFocus(player.f, 3, 2)
                if (!player.y) {
                    if (player.s == 1) {
                        player.s = 4
                    }
                    try {
                        f0_2(player, dialogContext).show()
                        player.p = true
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        android.support.v4.media.a_2.h0(
                            null,
                            "Unable to start video dialog! Check myTarget MediaAdView, maybe it was created with non-Activity context"
                        )
                        player.q()
                    }
                }
            }
            else -> l0_2.d(context as l0_2, v)
        }
    }
}
