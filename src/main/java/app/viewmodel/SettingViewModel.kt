package app.viewmodel

import androidx.lifecycle.ViewModel
import app.motor.storage.CarSimulatorPrefs

/** The sound on/off setting, kept in the car.simulator preferences; the sound screens read it. */
class SettingViewModel(private val prefs: CarSimulatorPrefs) : ViewModel() {
    fun setSoundMode(enabled: Boolean) = prefs.saveBoolean(KEY_SOUND_MODE, enabled)

    fun isSoundEnabled(): Boolean = prefs.prefs.getBoolean(KEY_SOUND_MODE, true)

    companion object {
        const val KEY_SOUND_MODE = "pref_sound_mode"
    }
}
