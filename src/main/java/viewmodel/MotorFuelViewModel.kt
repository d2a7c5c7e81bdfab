package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.source.MotorBackgroundSource
import app.content.source.MotorCustomFinder
import app.engine.SingleLiveEvent
import com.car.sound.engines.simulator.driving.data.model.Motor
import com.car.sound.engines.simulator.driving.data.model.MotorCustom
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The motorbikes (assets/motors.json), their backgrounds (the cs_list_background_motor setting),
 * and the drive state; each motorbike's fuel and background are kept in motor_custom by its id.
 */
class MotorFuelViewModel(application: Application) : AndroidViewModel(application), KoinComponent {
    /**
     * Lazy, but resolved during construction, since backgrounds is initialised from it.
     */
    private val source: MotorBackgroundSource by inject()

    /** "stop" (engine off), "start", "gas", "brake" or "pause" (no pedal held). */
    val drivingState = MutableLiveData("stop")
    val ignitionState = SingleLiveEvent<String>()
    val navigationEvent = MutableLiveData<Unit>()
    val motorCustom = MutableLiveData<MotorCustom>()
    val motors = MutableLiveData<List<Motor>>()
    val backgrounds = MutableLiveData(source.loadMotorBackgrounds())
    val refillEvent = MutableLiveData<Result<Unit>>()
    val finishEvent = MutableLiveData<Result<Unit>>()

    fun loadMotors() {
        // The adapter is built on each call; motors.json is read and parsed on the calling thread.
        val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter<List<Motor>>(Types.newParameterizedType(MutableList::class.java, Motor::class.java))
        motors.value = adapter.fromJson(
            getApplication<Application>().assets.open("motors.json").bufferedReader().use { it.readText() })
    }

    fun loadMotorState(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue, since this runs on an IO thread.
            motorCustom.postValue(MotorCustomFinder(id).apply(source.dao.getAllCustom()))
        }
    }

    fun saveMotorState(custom: MotorCustom) {
        viewModelScope.launch(Dispatchers.IO) { source.dao.saveCustom(custom) }
    }

    /** A full tank for the motorbike; its background stays. */
    fun refillMotor(motor: Motor) {
        viewModelScope.launch(Dispatchers.IO) {
            // The finder's result for an empty list gives the full-tank value; only remainingTime
            // is taken.
            val full = MotorCustomFinder(motor.id).apply(emptyList()).remainingTime
            // Copies the saved row, or the default one, so the background stays while the fuel
            // resets.
            source.dao.saveCustom(MotorCustomFinder(motor.id).apply(source.dao.getAllCustom()).copy(remainingTime = full))
            refillEvent.postValue(Result.success(Unit))
        }
    }

    /** True until the first drive: the start hint shows once. */
    fun getIsFirstTimeDriveMotor(): Boolean =
        source.prefs.prefs.getBoolean(KEY_FIRST_TIME, true).also { source.prefs.saveBoolean(KEY_FIRST_TIME, false) }

    /** The start button turns the engine on from "stop" and off from any other state. */
    fun isIgnition() {
        // Only proposes the next state; drivingState itself is left unchanged here.
        ignitionState.setValue(if (drivingState.value == "stop") "start" else "stop")
    }

    fun stateGas() {
        drivingState.value = "gas"
    }

    fun statePause() {
        drivingState.value = "pause"
    }

    fun stateBrake() {
        drivingState.value = "brake"
    }

    companion object {
        const val KEY_FIRST_TIME = "is_first_time_drive_motor"
    }
}
