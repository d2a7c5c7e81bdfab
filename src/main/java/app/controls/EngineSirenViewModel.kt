package app.controls

import ui.ScreenState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.engine.CountdownTimer
import app.motor.storage.CarSimulatorPrefs
import com.car.sound.engines.simulator.driving.data.model.CategoryEngineSiren
import com.car.sound.engines.simulator.driving.data.model.Timer

/**
 * State of the engine and siren screens: the categories, the sound screen's timer (its countdown
 * text, then its end) and zoom mode, and the first-play tutorial flag in prefs.
 */
class EngineSirenViewModel(val prefs: CarSimulatorPrefs) : ViewModel() {
    val categories = MutableLiveData<List<CategoryEngineSiren>>()
    val timerText = MutableLiveData<String>()
    val timerFinished = MutableLiveData<Boolean>()
    val isBackground = MutableLiveData<Boolean>()

    fun loadEngine() {
        categories.value = CategoryEngineSiren.listDefault()
    }

    /**
     * Cancels the running countdown and starts [timer]'s; the "off" choice ends a countdown as
     * stopped (timerFinished false), not run out.
     */
    fun startTimer(timer: Timer) {
        val counting = ScreenState.currentTimer != null
        ScreenState.currentTimer?.cancel()
        ScreenState.currentTimer = null
        if (timer.value <= 0) {
            if (counting) timerFinished.value = false
            return
        }
        ScreenState.currentTimer = CountdownTimer(
            timer.value,
            { minutes, seconds -> timerText.value = "%02d:%02d".format(minutes, seconds) },
            { timerFinished.value = true }
        ).start()
    }

    /** The tutorial is shown until the first play. */
    fun createTutorialEvent() {
        prefs.saveBoolean("is_first_time_play_prank_sound", true)
    }
}
