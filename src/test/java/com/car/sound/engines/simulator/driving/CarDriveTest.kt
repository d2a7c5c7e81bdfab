/*
 * Drives the car feature end to end on a started app: from Home to the car detail, through the
 * garage's reward unlock, the drive screen's pedals and the air-bag screen, to two fuel-outs. Each
 * step goes through AppTestSupport's click and shown, so every tap is preceded by a second of
 * looper time and every screen is awaited before use. The test calls startEngine on each drive
 * screen it reaches before it holds a pedal or lets the tank burn. Every media source reports 1000
 * ms, so the drive sounds get players without fetching anything.
 */
package com.car.sound.engines.simulator.driving

import android.view.MotionEvent
import android.view.View
import com.car.sound.engines.simulator.driving.AppTestSupport.idleUntil
import com.car.sound.engines.simulator.driving.AppTestSupport.navController
import com.car.sound.engines.simulator.driving.AppTestSupport.shown
import com.car.sound.engines.simulator.driving.AppTestSupport.click
import com.car.sound.engines.simulator.driving.DriveTestSupport.touch
import com.car.sound.engines.simulator.driving.DriveTestSupport.pass
import app.databinding.DialogRewardCarBinding
import app.dialog.RewardCarDialog
import com.car.sound.engines.simulator.driving.data.model.SoundManager
import com.car.sound.engines.simulator.driving.ui.fragment.ActionFragment
import com.car.sound.engines.simulator.driving.ui.fragment.CarDetailFragmentV2
import com.car.sound.engines.simulator.driving.ui.fragment.DriveCarFragment
import com.car.sound.engines.simulator.driving.ui.fragment.FuelOutFragment
import com.car.sound.engines.simulator.driving.ui.fragment.HomeFragment
import com.car.sound.engines.simulator.driving.ui.fragment.ListCarFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class CarDriveTest : AppTest() {
    @Test
    fun homeToGarageToDriveAirBagAndFuelOut() {
        // Every sound file "exists" for the media player; the remote ones cannot be fetched here.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val activity = AppTestSupport.startApp()
        click(shown<HomeFragment>(activity, R.id.homeFragment).requireView().findViewById<View>(R.id.btn_feature_1)!!)
        val detail = shown<CarDetailFragmentV2>(activity, R.id.carDetailFragmentV2)
        // The list fills after the screen shows, so the test waits for it before it taps the
        // garage button.
        idleUntil { detail.cars.isNotEmpty() }

        // The garage: the locked car is picked, a reward unlocks it, and the detail shows it.
        click(detail.binding.btnGarage)
        val garage = shown<ListCarFragment>(activity, R.id.listCarFragment)
        // Row 3 is the fourth car. The checks below expect it to come back as the car with id 4.
        click(ScreenClicks.row(garage.binding.rvCar, 3))
        idleUntil { garage.childFragmentManager.fragments.any { it is RewardCarDialog } }
        // The reward dialog is a child of the garage fragment, not of the activity, so it is
        // looked up there.
        val reward = garage.childFragmentManager.fragments.filterIsInstance<RewardCarDialog>().first()
        click((reward.binding as DialogRewardCarBinding).btnWatch)
        val back = shown<CarDetailFragmentV2>(activity, R.id.carDetailFragmentV2)
        // Being back on the detail is not enough. The wait holds until the selected car is id 4
        // and is no longer locked, which shows that the reward saved the unlock.
        idleUntil { back.selectedCar?.id == 4 && !back.selectedCar!!.isLock }

        click(back.binding.btnDrive)
        val drive = shown<DriveCarFragment>(activity, R.id.driveCarFragment)
        // The drive screen names the car that was just unlocked in the garage.
        assertEquals("Lamborghini Aventador", drive.binding.tvCarName.text.toString())
        startEngine(drive)

        touch(drive.binding.ivAccelerator, MotionEvent.ACTION_DOWN)
        pass(1000)
        // One second of held accelerator must lift the speed above 0 and keep the gas sound's
        // player playing.
        assertTrue(drive.binding.ivSpeed.speed > 0f)
        assertTrue(SoundManager.GAS.mediaPlayerHelper!!.isPlaying())
        touch(drive.binding.ivAccelerator, MotionEvent.ACTION_UP)
        touch(drive.binding.ivBrake, MotionEvent.ACTION_DOWN)
        assertTrue(drive.binding.ivBrake.isActivated)
        // The brake sound's player may not exist at the moment of the press, so the test waits for
        // it instead of asserting at once.
        idleUntil { SoundManager.BRAKE.mediaPlayerHelper?.mediaPlayer != null }
        touch(drive.binding.ivBrake, MotionEvent.ACTION_UP)

        // The air bag screen, and back.
        click(drive.binding.ivAirBag)
        val action = shown<ActionFragment>(activity, R.id.actionFragment)
        click(action.binding.labelText)
        val again = shown<DriveCarFragment>(activity, R.id.driveCarFragment)

        // The key was turned off on leaving; idling burns the tank in 28 s.
        startEngine(again)
        // 30 s is past the 28 s that an idling full tank lasts, so the fuel-out screen must
        // follow.
        pass(30_000)
        val fuelOut = shown<FuelOutFragment>(activity, R.id.fuelOutFragment)
        click(fuelOut.binding.btnRefill)
        idleUntil { fuelOut.binding.flLoading.visibility == View.VISIBLE }
        // 2.5 s of looper time lets the refill's wait run out, and the app returns to the drive
        // screen with a full tank.
        pass(2500)
        val refilled = shown<DriveCarFragment>(activity, R.id.driveCarFragment)
        idleUntil { refilled.binding.ivGasTank.progress == refilled.binding.ivGasTank.max }
        assertEquals(R.id.driveCarFragment, navController(activity).currentDestination?.id)

        // A Back during the refill's wait leaves the fuel-out screen once: the drive stays.
        startEngine(refilled)
        pass(30_000)
        val second = shown<FuelOutFragment>(activity, R.id.fuelOutFragment)
        click(second.binding.btnRefill)
        idleUntil { second.binding.flLoading.visibility == View.VISIBLE }
        // Back is pressed while the loading shows. After the wait the app must still be on the
        // drive screen, so the refill's own return does not leave it a second time.
        activity.onBackPressedDispatcher.onBackPressed()
        pass(2500)
        assertEquals(R.id.driveCarFragment, navController(activity).currentDestination?.id)
    }

    /**
     * Waits for a nonzero tank, which a fresh drive screen fills after it shows. It then turns the
     * key and presses start; each click first lets a second pass, and the start button must end up
     * activated.
     */
    private fun startEngine(drive: DriveCarFragment) {
        idleUntil { drive.binding.ivGasTank.progress > 0 }
        click(drive.binding.ivKey)
        click(drive.binding.ivStartEngine)
        assertTrue(drive.binding.ivStartEngine.isActivated)
    }
}
