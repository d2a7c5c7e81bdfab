/*
 * Robolectric tests that drive the Settings screen by taps and check what reaches the rest of the
 * app. One test turns sound off here and checks that the drive screen's horn stays silent. Another
 * checks that feedback is refused while empty and sent trimmed once filled. A third checks where a
 * rating goes. Each test starts from openSettings, and reads the activities the app launched from
 * the application's shadow, one per `nextStartedActivity` call, so each send or rating is checked
 * against its own launch.
 */
package com.car.sound.engines.simulator.driving

import android.content.Intent
import android.widget.EditText
import app.ui.RateAppDialog
import com.car.sound.engines.simulator.driving.AppTestSupport.click
import com.car.sound.engines.simulator.driving.data.model.SoundManager
import com.car.sound.engines.simulator.driving.ui.fragment.CarDetailFragmentV2
import com.car.sound.engines.simulator.driving.ui.fragment.DriveCarFragment
import com.car.sound.engines.simulator.driving.ui.fragment.FeedbackFragment
import com.car.sound.engines.simulator.driving.ui.fragment.HomeFragment
import com.car.sound.engines.simulator.driving.ui.fragment.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {
    /**
     * Starts the app, taps the settings button on the first screen, and returns the activity
     * together with the Settings fragment that `shown` finds at the settings destination.
     */
    private fun openSettings(): Pair<com.car.sound.engines.simulator.driving.ui.activity.MainActivity, SettingFragment> {
        val activity = AppTestSupport.startApp()
        click(activity.findViewById<android.view.View>(R.id.btn_setting))
        return activity to AppTestSupport.shown(activity, R.id.settingFragment)
    }

    @Test
    fun soundTurnedOffLeavesTheDriveScreensHornSilent() {
        // Every sound file "exists" for the media player, so a horn with sound on would play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val (activity, settings) = openSettings()
        // One tap is what turns sound off, so the test relies on sound being on when the app
        // starts.
        click(settings.requireView().findViewById<android.view.View>(R.id.btn_sound))
        // Back returns to Home, which the next line expects to find before it taps the first
        // feature.
        activity.onBackPressedDispatcher.onBackPressed()
        click(AppTestSupport.shown<HomeFragment>(activity, R.id.homeFragment).requireView().find(R.id.btn_feature_1))
        val detail = AppTestSupport.shown<CarDetailFragmentV2>(activity, R.id.carDetailFragmentV2)
        // Drive is tapped only after the detail screen's car list has filled, since the list is
        // not ready as soon as the screen is shown.
        AppTestSupport.idleUntil { detail.cars.isNotEmpty() }
        click(detail.binding.btnDrive)
        val drive = AppTestSupport.shown<DriveCarFragment>(activity, R.id.driveCarFragment)
        // The screen is let settle until the gas gauge reads above zero; only then are key, engine
        // start and horn tapped, in that order.
        AppTestSupport.idleUntil { drive.binding.ivGasTank.progress > 0 }
        click(drive.binding.ivKey)
        click(drive.binding.ivStartEngine)
        click(drive.binding.horn)
        // The horn was pressed with the engine on (the wheel lights up), yet no sound plays.
        assertTrue(drive.binding.ivSteeringWheel.isActivated)
        // The `!!` requires the horn's player helper to exist by now; a missing helper fails the
        // test rather than passing it.
        assertFalse(SoundManager.HORN.mediaPlayerHelper!!.isPlaying())
    }

    @Test
    fun feedbackIsRefusedEmptyAndSentWithText() {
        val (activity, settings) = openSettings()
        click(settings.requireView().findViewById<android.view.View>(R.id.setting_feedback_container))
        val feedback = AppTestSupport.shown<FeedbackFragment>(activity, R.id.feedbackFragment)
        val app = shadowOf(RuntimeEnvironment.getApplication())

        // Send with an empty field must show the fill-in toast and launch nothing, so
        // `nextStartedActivity` is still null.
        click(feedback.requireView().findViewById<android.view.View>(R.id.btn_send))
        assertEquals(activity.getString(R.string.content_fill_feedback), ShadowToast.getTextOfLatestToast())
        assertNull(app.nextStartedActivity)

        // The text has spaces at both ends; the sent extra is expected without them.
        feedback.requireView().findViewById<EditText>(R.id.edt_feed_back)!!.setText("  Great sounds  ")
        click(feedback.requireView().findViewById<android.view.View>(R.id.btn_send))
        val sent = app.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals("Great sounds", sent.getStringExtra(Intent.EXTRA_TEXT))
        // After sending, the app must be back on Settings; `shown` is called only for that check.
        AppTestSupport.shown<SettingFragment>(activity, R.id.settingFragment)
    }

    @Test
    fun fiveStarsOpenTheStoreAndFewerWriteToTheDeveloper() {
        val (_, settings) = openSettings()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Two passes on the same Settings screen: 5 stars must open a view intent (the store) and
        // 3 stars a send-to intent. The rating dialog is reopened each pass.
        for ((stars, action) in listOf(5 to Intent.ACTION_VIEW, 3 to Intent.ACTION_SENDTO)) {
            click(settings.requireView().findViewById<android.view.View>(R.id.setting_rate_container))
            // The dialog is looked up by its tag among the child fragments; the cast throws if no
            // dialog with that tag is there.
            val dialog = settings.childFragmentManager.findFragmentByTag("RateAppBottomSheetFragment") as RateAppDialog
            dialog.binding!!.ratingBar.rating = stars.toFloat()
            click(dialog.binding!!.button)
            // Each pass consumes its own launch, so the second pass cannot see the first pass's
            // intent.
            assertEquals(action, app.nextStartedActivity.action)
        }
    }
}
