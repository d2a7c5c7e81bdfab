/*
 * Checks two rules below the screens: the tank size that the fuel finders give, and that an unlock
 * saved through one CarFuelViewModel is seen by the next one built on the same source. Each test
 * instance gets its own in-memory database.
 */
package com.car.sound.engines.simulator.driving

import androidx.room.Room
import app.content.source.CarGasFinder
import app.content.source.MotorCustomFinder
import app.content.source.UnlockedCarSource
import app.motor.storage.CarSimulatorPrefs
import app.motor.storage.MotorMigrations
import com.car.sound.engines.simulator.driving.data.local.AppDatabase
import com.car.sound.engines.simulator.driving.data.model.CarGas
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewmodel.CarFuelViewModel

@RunWith(RobolectricTestRunner::class)
class DriveRulesTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The database is built with the same migration as the app. Main-thread queries are allowed so
     * that the test thread can run them.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java)
        .addMigrations(MotorMigrations.MIGRATION_1_2).allowMainThreadQueries().build()

    @Test
    fun aFullTankLastsTheDriveTimeInThirtyMillisecondTicks() {
        // 28 s (ab_time_drive_car) of 30 ms ticks; a saved level is kept as it is.
        assertEquals(CarGas(7, 933), CarGasFinder(7).apply(listOf(CarGas(1, 5))))
        // A saved level is returned untouched, even when it is negative.
        assertEquals(CarGas(1, -2), CarGasFinder(1).apply(listOf(CarGas(1, -2))))
        assertEquals(933, MotorCustomFinder(2).apply(emptyList()).remainingTime)
    }

    @Test
    fun anUnlockedCarStaysUnlocked() {
        val source = UnlockedCarSource(db.getGasDao(), CarSimulatorPrefs(app))
        val model = CarFuelViewModel(app, source)
        model.loadCars()
        AppTestSupport.idleUntil { model.cars.value != null }
        val locked = model.cars.value!!.first { it.isLock }
        model.unlockCar(locked)
        AppTestSupport.idleUntil { model.lockedEvent.value == true }
        // A new screen's view model reads the prefs again.
        val next = CarFuelViewModel(app, source)
        next.loadCars()
        AppTestSupport.idleUntil { next.cars.value != null }
        // The second model shows the car unlocked and makes it the current car, so the unlock
        // reached the prefs and did not stay in the first model.
        assertFalse(next.cars.value!!.first { it.id == locked.id }.isLock)
        assertEquals(locked.id, next.currentCarId())
    }
}
