package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.content.source.UnlockedCarSource
import com.car.sound.engines.simulator.driving.data.model.Car
import com.car.sound.engines.simulator.driving.data.model.Racer
import com.google.gson.Gson

/**
 * The racer of the racer test, kept in the "car.simulator" prefs, and the cars the racer wins:
 * a won car is unlocked in the garage (the "unlocked_car" list of the garage's cars).
 */
class QuestionRacerViewModel(application: Application, private val source: UnlockedCarSource) :
    AndroidViewModel(application) {
    private val store = source.store
    private val racerInfo = MutableLiveData<Racer?>()
    private val actionRacer = MutableLiveData<String>()
    private val racer = MutableLiveData<Racer>()
    val racerResult: LiveData<Racer> = racer
    val selectRewardCar = MutableLiveData<Car>()

    init {
        // Fills the LiveData at once, so the first observers get the saved racer.
        refreshData()
    }

    fun getRacerInfo(): LiveData<Racer?> = racerInfo

    /** "create" while there is no racer yet, then "update". */
    fun getActionRacer(): LiveData<String> = actionRacer

    fun refreshData() {
        val saved = savedRacer()
        racerInfo.value = saved
        // With no saved racer, racer keeps its last value.
        saved?.let { racer.value = it }
        actionRacer.value = if (saved == null) "create" else "update"
    }

    fun createRacerInfo(racer: Racer) = updateRacer(racer)

    /** Saves the racer; an empty racer (no name) stands for none, so the next test creates one. */
    fun updateRacer(racer: Racer) {
        store.prefs.edit().putString(KEY_RACER, Gson().toJson(racer)).apply()
    }

    /**
     * A passed [level]'s reward: the garage car of that level is won, and the racer reaches the
     * next level (5 at most) unless already past it.
     */
    fun onReward(unlock: Boolean, level: Int) {
        val current = savedRacer() ?: return
        // Levels are 1-based: level 1 wins the garage's first car; an out-of-range level does
        // nothing.
        val car = source.garageCars(getApplication()).getOrNull(level - 1) ?: return
        if (unlock) {
            update(car, emptyList())
            // At level 2, passing 4 gives 5; at level 5, passing 5 stays 5; the level never drops.
            updateRacer(current.copy(level = maxOf(current.level, minOf(level + 1, MAX_LEVEL))))
        }
        // Set even when unlock is false.
        selectRewardCar.value = car
    }

    /** Unlocks the car (unless it is Car.empty()) and the cars in the garage. */
    fun update(car: Car, cars: List<Car>) {
        // Car.empty() placeholders are filtered out before saving.
        source.unlockCars((cars + car).filter { it != Car.empty() })
    }

    /**
     * An empty string or a racer with a blank name both count as no racer.
     */
    private fun savedRacer(): Racer? = store.getStringOrEmpty(KEY_RACER).takeIf { it.isNotEmpty() }
        ?.let { Gson().fromJson(it, Racer::class.java) }?.takeIf { it.name.isNotBlank() }

    companion object {
        const val KEY_RACER = "racer"
        const val MAX_LEVEL = 5
    }
}
