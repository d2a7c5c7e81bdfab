/*
 * Drives the motorbike feature on a started app, from the list to the detail. The detail's drive
 * screen sits in a child container rather than being a navigation destination. The tests go
 * through throttle, braking, fuel-out and refill, the background picker, and back. recordPlayers
 * keeps every MediaPlayer the app creates, so the released brake player can be checked.
 * driveScreen is how each test reaches the DriveMotorFragment, both at first and again after the
 * fuel-out screen returns to the detail.
 */
package com.car.sound.engines.simulator.driving

import android.media.MediaPlayer
import android.view.MotionEvent
import app.dialog.BackgroundPickerDialog
import com.car.sound.engines.simulator.driving.data.model.Feature
import com.car.sound.engines.simulator.driving.AppTestSupport.idleUntil
import com.car.sound.engines.simulator.driving.AppTestSupport.shown
import com.car.sound.engines.simulator.driving.AppTestSupport.click
import com.car.sound.engines.simulator.driving.DriveTestSupport.touch
import com.car.sound.engines.simulator.driving.DriveTestSupport.pass
import com.car.sound.engines.simulator.driving.ui.fragment.DriveMotorFragment
import com.car.sound.engines.simulator.driving.ui.fragment.FuelOutFragment
import com.car.sound.engines.simulator.driving.ui.fragment.HomeFragment
import com.car.sound.engines.simulator.driving.ui.fragment.ListMotorFragment
import com.car.sound.engines.simulator.driving.ui.fragment.MotorDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class MotorDriveTest : AppTest() {
    /**
     * The create listener fills this list in creation order, so a first match below finds the
     * earliest player of a sound.
     */
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun recordPlayers() = ShadowMediaPlayer.setCreateListener { mediaPlayer, _ -> players += mediaPlayer }

    @Test
    fun homeToMotorDriveBackgroundFuelOutAndBack() {
        val activity = AppTestSupport.startApp()
        shown<HomeFragment>(activity, R.id.homeFragment)
        ScreenClicks.openFeature(activity, Feature.MOTOR_DRIVE_SIMULATOR)
        click(ScreenClicks.row(shown<ListMotorFragment>(activity, R.id.listMotorFragment).binding.rvCar, 0))
        val detail = shown<MotorDetailFragment>(activity, R.id.motorDetailFragment)
        click(detail.binding.btnDrive)
        // After Drive, the drive fragment is looked up inside the detail's fl_drive, not as the
        // current navigation destination.
        val drive = driveScreen(detail)
        assertEquals("Honda CBR1000RR", drive.binding.tvMotorName.text.toString())

        click(drive.binding.ivStartMotor)
        touch(drive.binding.ivAccelerator, MotionEvent.ACTION_DOWN)
        pass(500)
        // Half a second of held throttle after the start is enough for the speed text to leave 0
        // km/h.
        assertTrue(drive.binding.tvSpeed.text.toString() != "0 km/h")
        touch(drive.binding.ivAccelerator, MotionEvent.ACTION_UP)

        // Idling burns the rest of the tank; the refill fills it again for the drive screen.
        pass(60_000)
        val fuelOut = shown<FuelOutFragment>(activity, R.id.fuelOutFragment)
        click(fuelOut.binding.btnRefill)
        // The refill is started, and 100 ms later the toolbar's back button leaves fuel-out for
        // the motor detail. A new drive screen is awaited there, and its tank still ends up full.
        pass(100)
        click(fuelOut.binding.toolBar.backButton)
        val refilled = driveScreen(shown(activity, R.id.motorDetailFragment))
        idleUntil { refilled.binding.ivGasTank.progress == refilled.binding.ivGasTank.max }

        click(refilled.binding.toolBar.btnChangeBackground)
        idleUntil { refilled.childFragmentManager.fragments.any { it is BackgroundPickerDialog } }
        val picker = refilled.childFragmentManager.fragments.filterIsInstance<BackgroundPickerDialog>().first()
        // Row 1 of the picker is the highway video. The drive screen both records its file name
        // and plays it from the CS/Video path.
        click(ScreenClicks.row(picker.binding!!.rvBackgrounds, 1))
        assertEquals("highway.mp4", refilled.videoFileName)
        assertTrue(refilled.videoPlayer.player!!.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("CS/Video/highway.mp4"))

        // Back from the drive screen leaves the detail and its child for the motor list.
        activity.onBackPressedDispatcher.onBackPressed()
        shown<ListMotorFragment>(activity, R.id.listMotorFragment)
    }

    @Test
    fun pedalsNeedTheEngineTheReleasedBrakeSlowsDownAndOffBurnsNoFuel() {
        // In this test every player source reports a 1000 ms duration.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val activity = AppTestSupport.startApp()
        ScreenClicks.openFeature(activity, Feature.MOTOR_DRIVE_SIMULATOR)
        click(ScreenClicks.row(shown<ListMotorFragment>(activity, R.id.listMotorFragment).binding.rvCar, 0))
        val detail = shown<MotorDetailFragment>(activity, R.id.motorDetailFragment)
        click(detail.binding.btnDrive)
        val drive = driveScreen(detail)

        // With the engine off a pedal's press and release change nothing.
        touch(drive.binding.ivAccelerator, MotionEvent.ACTION_DOWN)
        touch(drive.binding.ivAccelerator, MotionEvent.ACTION_UP)
        // drivingState stays stop, because pedals change nothing while the engine is off.
        assertEquals("stop", drive.drivingViewModel.drivingState.value)

        click(drive.binding.ivStartMotor)
        touch(drive.binding.ivAccelerator, MotionEvent.ACTION_DOWN)
        pass(1000)
        touch(drive.binding.ivAccelerator, MotionEvent.ACTION_UP)
        // Two brake presses of 100 ms each, so the brake sound is played twice.
        for (press in 1..2) {
            touch(drive.binding.ivBrake, MotionEvent.ACTION_DOWN)
            pass(100)
            touch(drive.binding.ivBrake, MotionEvent.ACTION_UP)
        }
        // Each press plays the brake afresh; the player before is let go.
        val firstBrake = players.first { shadowOf(it).sourceResId == R.raw.brake_motor }
        // END is the shadow's state after release(), so the first press's player was let go when
        // the second press came.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstBrake).state)
        val braked = drive.speed
        pass(200)
        // With both pedals up, 200 ms more lower the speed below its value when the brake was
        // released.
        assertTrue(drive.speed < braked)

        // A second tap on start turns the engine off. A minute then burns no fuel, and the speed
        // reads 0 km/h.
        click(drive.binding.ivStartMotor)
        val fuel = drive.binding.ivGasTank.progress
        pass(60_000)
        assertEquals(fuel, drive.binding.ivGasTank.progress)
        assertEquals("0 km/h", drive.binding.tvSpeed.text.toString())
    }

    private fun driveScreen(detail: MotorDetailFragment): DriveMotorFragment {
        // The wait covers both the child fragment being in fl_drive and its view having been
        // created.
        idleUntil { (detail.childFragmentManager.findFragmentById(R.id.fl_drive) as? DriveMotorFragment)?.view != null }
        return detail.childFragmentManager.findFragmentById(R.id.fl_drive) as DriveMotorFragment
    }
}
