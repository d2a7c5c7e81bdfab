/*
 * Routes every click from one View.OnClickListener type to many different targets: the integer
 * given to the constructor picks a branch, and that branch casts the held object to the type it
 * expects. Most branches pass the click straight to a single method on the target. The larger
 * branches log a Firebase tracking event, choose between an unlock dialog and an ad-gated action,
 * render a view to a JPEG and share it, or post a toggle event. The listener keeps no state beyond
 * its two constructor values, so repeated clicks on one instance all take the same branch. The
 * kind and the target's type must be chosen together, because each branch casts without checking.
 */
package app.listener

import action.DriveAction
import action.LevelUpBackAction
import action.ReadyPlayBackAction
import action.ResultBackAction
import adapter.ItemAdapter
import analytics.LogEvent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.appcompat.widget.a1_2
import androidx.core.content.FileProvider
import callback.FragmentCallback
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Racer
import com.car.sound.engines.simulator.driving.ui.fragment.CarDetailFragment
import com.car.sound.engines.simulator.driving.ui.fragment.CarDetailFragmentV2
import com.car.sound.engines.simulator.driving.ui.fragment.CarDetailWallpaperFragment
import com.car.sound.engines.simulator.driving.ui.fragment.CertificateFragment
import com.car.sound.engines.simulator.driving.ui.fragment.DriveMotorFragment
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenDetailFragment
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenListCategoryFragment
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenOfCategoryListFragment
import com.car.sound.engines.simulator.driving.ui.fragment.FeedbackFragment
import com.car.sound.engines.simulator.driving.ui.fragment.HomeFragment
import com.car.sound.engines.simulator.driving.ui.fragment.LevelUpGuessCarFragment
import com.car.sound.engines.simulator.driving.ui.fragment.MotorDetailFragment
import com.car.sound.engines.simulator.driving.ui.fragment.ReadyPlayGuessCarAndLogoFragment
import com.car.sound.engines.simulator.driving.ui.fragment.ResultGuessCarAndLogoFragment
import com.car.sound.engines.simulator.driving.ui.fragment.ShareRacerTestFragment
import com.facebook.internal.i0_2
import com.language_onboard.ui.fragment.onboarding.CommonOnBoardingModuleFragment
import com.my.target.b0_2
import com.my.target.q2_2
import com.my.target.t1_2
import command.CertificateAction
import delegate.DelegatingView
import dialog.UnlockCarDialog
import extension.navigateBack
import extension.showAdsInter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import message.MessageTaskManager
import storage.createImageFile
import toggle.ToggleController
import toggle.ToggleEvent
import toggle.ToggleView
import tracking.firebaseTrackingEvent

/**
 * Shared click listener; [kind] selects which action is performed on [target].
 */
class ClickListener(val target: Any, val kind: Int) :
    View.OnClickListener {
    /**
     * Each branch casts target to its own type, so a target that does not match its kind throws
     * ClassCastException. Any kind above 27, or any negative kind, falls to the last branch.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> androidx.media3.ui.c_2.a(target as androidx.media3.ui.c_2)

            // The branch depends on the holder's adapter position. Position 0 passes i and
            // position 1 passes k to e, together with B, which must not be null. Any other
            // position dismisses m.
            1 -> (target as androidx.media3.ui.c_2.f_2).let { holder ->
                val adapterPosition = holder.adapterPosition
                val controlView = holder.`this$0`
                val settingsButton = controlView.B
                if (adapterPosition == 0) {
                    controlView.e(controlView.i, settingsButton!!)
                } else if (adapterPosition == 1) {
                    controlView.e(controlView.k, settingsButton!!)
                } else {
                    controlView.m.dismiss()
                }
            }

            2 -> ClickableItem.onItemClick(target as ClickableItem, v)

            3 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                v
            )

            // When onAddClick is null, the click does nothing.
            4 -> (target as ItemAdapter.ViewHolder).onAddClick?.invoke()

            5 -> (target as CarDetailFragment).confirmUnlock()

            6 -> (target as CarDetailFragmentV2).let { fragment ->
                val context = fragment.requireContext()
                // When car is null, defaultCar() is used in its place. The same fallback is
                // repeated below for the lock check and for the dialog's car.
                val carName = fragment.car?.name ?: fragment.defaultCar().name
                context.firebaseTrackingEvent(
                    "click_drive_car",
                    hashMapOf("car_name" to carName)
                )
                // A locked car opens UnlockCarDialog in the child fragment manager, with no tag
                // and with FragmentCallback kind 3. An unlocked car goes through showAdsInter
                // under the "full_drive" key with DriveAction kind 1.
                if ((fragment.car ?: fragment.defaultCar()).isLock) {
                    val dialog = UnlockCarDialog(
                        fragment.car ?: fragment.defaultCar(),
                        FragmentCallback(fragment, 3)
                    )
                    dialog.show(fragment.childFragmentManager, null)
                } else {
                    fragment.showAdsInter("full_drive", DriveAction(fragment, 1))
                }
            }

            7 -> (target as CarDetailWallpaperFragment).navigateBack(null)

            8 -> (target as CertificateFragment).let { fragment ->
                fragment.viewModel.value.shoutCallShare(Racer.empty())
                fragment.showAdsInter("full", CertificateAction(fragment, 19))
            }

            9 -> (target as DriveMotorFragment).clickDriveMotor(v)

            10 -> {
                (target as EngineSirenDetailFragment).claimReward()
            }

            11 -> (target as EngineSirenListCategoryFragment).loadEngine()

            12 -> (target as EngineSirenOfCategoryListFragment).let { fragment ->
                fragment.showAdsInter("full_back_category_1", a1_2(fragment, 21))
            }

            // The back click is logged before navigateBack pops the fragment.
            13 -> (target as FeedbackFragment).let { fragment ->
                fragment.requireContext().firebaseTrackingEvent("click_back_feedback")
                fragment.navigateBack(null)
            }

            14 -> {
                (target as HomeFragment).clickAllEngineSiren(v)
            }

            15 -> (target as LevelUpGuessCarFragment).let { fragment ->
                fragment.showAdsInter("full_back_category_3", LevelUpBackAction(fragment, 1))
            }

            16 -> (target as MotorDetailFragment).navigateBack(null)

            17 -> (target as ReadyPlayGuessCarAndLogoFragment).let { fragment ->
                fragment.showAdsInter("full_back_home", ReadyPlayBackAction(fragment, 1))
            }

            18 -> (target as ResultGuessCarAndLogoFragment).let { fragment ->
                val context = fragment.requireContext()
                // The event name depends on isPassed(). question_no is one-based, so a
                // questionIndex() of 0 is sent as "1". Both outcomes then use the
                // "full_back_category_3" key and ResultBackAction.
                val event =
                    if (fragment.isPassed()) "click_next_guess_logo" else "click_try_again_guess_logo"
                context.firebaseTrackingEvent(
                    event,
                    hashMapOf("question_no" to (fragment.questionIndex() + 1).toString())
                )
                fragment.showAdsInter("full_back_category_3", ResultBackAction(fragment, 1))
            }

            // The certificate view is shared as an image in four steps: bitmap, JPEG bytes in
            // memory, a file, and finally a content URI in a send chooser.
            19 -> (target as ShareRacerTestFragment).let { fragment ->
                val certificateView = fragment.binding!!.cstCertificate
                // With the cache enabled, the drawingCache read below can build a bitmap from what
                // the view currently draws.
                certificateView.isDrawingCacheEnabled = true
                val stream = ByteArrayOutputStream()
                var drawingCache = certificateView.drawingCache
                if (drawingCache == null) {
                    // No cached drawing yet: render the view into a new bitmap
                    drawingCache = Bitmap.createBitmap(
                        certificateView.layoutParams.width,
                        certificateView.layoutParams.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(drawingCache)
                    // The fallback size comes from layoutParams. layout() places the view at that
                    // same size, so draw() covers the whole new bitmap.
                    certificateView.layout(
                        0,
                        0,
                        certificateView.layoutParams.width,
                        certificateView.layoutParams.height
                    )
                    certificateView.draw(canvas)
                }
                // Quality 100 is the highest JPEG setting. The whole image is held in the memory
                // stream before any file is opened.
                drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                val file = createImageFile(certificateView.context)
                // The file is closed after the write. A failed write is logged and ends the share:
                // there is no whole picture to send.
                try {
                    FileOutputStream(file).use { it.write(stream.toByteArray()) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                val shareFile = File(file.absolutePath)
                val intent = Intent("android.intent.action.SEND")
                intent.type = "image/*"
                // getUriForFile needs the app_file_provider authority to match a declared provider
                // whose paths cover the image file's directory; otherwise it throws
                // IllegalArgumentException.
                intent.putExtra(
                    "android.intent.extra.STREAM",
                    FileProvider.getUriForFile(
                        fragment.requireContext(),
                        fragment.getString(R.string.app_file_provider),
                        shareFile
                    )
                )
                fragment.startActivity(Intent.createChooser(intent, "Share photo"))
            }

            // Sends a ToggleEvent carrying the view state's id and false. The controller must be a
            // ToggleController, and when its dispatcher is null nothing is posted.
            20 -> (target as ToggleView).let { view ->
                val event = ToggleEvent(view.state.id, false)
                (view.controller as ToggleController).let { controller ->
                    controller.dispatcher?.let {
                        it.channel.post(event)
                    }
                }
            }

            21 -> (target as i0_2).cancel()

            22 -> (target as com.google.android.material.datepicker.n_2).let { picker ->
                picker.C.isEnabled = picker.h().e0()
                picker.A.toggle()
                // p flips between 1 and 0: a value of 1 becomes 0, and any other value, such as 0
                // or 2, becomes 1. m(A) and l() then run after the new value is set.
                picker.p = if (picker.p != 1) 1 else 0
                picker.m(picker.A)
                picker.l()
            }

            23 -> (target as MessageTaskManager).sendEventDimissMessageTaskInit()

            24 -> (target as DelegatingView.ClickDelegate).onClick(v)

            25 -> (target as CommonOnBoardingModuleFragment).let { fragment ->
                val viewPager = fragment.binding!!.viewPager
                // The page moves forward by one with smooth scrolling. The event name reads
                // currentItem after that call, so moving from page 0 logs onboard_click_next_md_1
                // once the move has taken effect.
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                LogEvent.logEvent(
                    fragment,
                    "onboard_click_next_md_${fragment.binding!!.viewPager.currentItem}"
                )
            }

            26 -> (target as com.my.target.j_2).let { item ->
                val context = v.context
                val handler = item.b
                // When b is null, d is passed to Z, but only if d is not null. When b is set, d is
                // ignored, and b's b(context) runs only while its d() returns false.
                if (handler == null) {
                    val url = item.d
                    if (url != null) {
                        android.support.v4.media.a_2.Z(context, url, null, null, null)
                    }
                } else if (!handler.d()) {
                    handler.b(context)
                }
            }

            27 -> (target as b0_2).let { b0 ->
                if (v.isEnabled) {
                    b0.u?.let {
                        (it as t1_2.d_2).a(1)
                    }
                }
            }

            else -> (target as q2_2).let { view ->
                view.r?.let {
                    (it as t1_2.d_2).a(2)
                }
            }
        }
    }
}
