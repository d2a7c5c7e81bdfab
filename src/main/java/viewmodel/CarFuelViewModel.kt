package viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.source.CarGasFinder
import app.content.source.UnlockedCarSource
import app.engine.SingleLiveEvent
import com.car.sound.engines.simulator.driving.data.model.Car
import com.car.sound.engines.simulator.driving.data.model.CarGas
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The cars and their fuel: the cars ship in assets/cars.json, the unlocked ones are kept in the
 * "car.simulator" prefs ("unlocked_car", a JSON list of Car, as UnlockedCarSource reads it), the
 * fuel of each car in the gas table.
 */
class CarFuelViewModel(application: Application, private val source: UnlockedCarSource) :
    AndroidViewModel(application) {
    /** "stop" (key off), "open" (key on), "start" (engine idling) or "gas". */
    val stateLiveData = MutableLiveData("stop")
    val fuelLiveData = MutableLiveData<CarGas>()
    val cars = MutableLiveData<List<Car>>()
    val carPickedEvent = MutableLiveData<Car>()
    val lockedEvent = MutableLiveData<Boolean>()
    /** One-shot: this view model is the activity's, and each fuel-out screen waits for its own refill. */
    val refillEvent = SingleLiveEvent<Result<Unit>>()

    /** Fills [cars] at once, so the screen's first taps find the list filled. */
    fun loadCars() {
        // Runs on the caller's thread: the asset read and JSON parse finish before this returns.
        cars.value = source.garageCars(getApplication())
    }

    fun unlockCar(car: Car) {
        source.unlockCars(listOf(car))
        setCarFuel(car)
        lockedEvent.value = true
        // Reloaded after unlockCars, so the list shows the new unlocked set.
        loadCars()
    }

    /** Makes the car the current one: the car detail shows it and a refill fills it. */
    fun setCarFuel(car: Car) {
        // apply writes in the background; currentCarId sees the new id at once.
        source.store.prefs.edit().putInt(KEY_CURRENT_CAR, car.id).apply()
    }

    fun currentCarId(): Int = source.store.prefs.getInt(KEY_CURRENT_CAR, -1)

    /** The car's saved fuel, or a full tank; the car driven becomes the current one. */
    fun fetchAndCalculateCarGas(id: Int) {
        // Stored before the coroutine starts, so a refill right after targets this car.
        source.store.prefs.edit().putInt(KEY_CURRENT_CAR, id).apply()
        viewModelScope.launch(Dispatchers.IO) {
            fuelLiveData.postValue(CarGasFinder(id).apply(source.dao.getAllGas()))
        }
    }

    fun saveCarGas(carGas: CarGas) {
        viewModelScope.launch(Dispatchers.IO) { source.dao.saveGas(carGas) }
    }

    /** Fills the current car's tank: a car with no saved fuel is a full one. */
    fun refillFuel() {
        viewModelScope.launch(Dispatchers.IO) {
            // With an empty list the finder finds no saved fuel and gives the car's full-tank
            // value.
            source.dao.saveGas(CarGasFinder(currentCarId()).apply(emptyList()))
            // Posted after the save returns, so the refill is stored when observers hear of it.
            refillEvent.postValue(Result.success(Unit))
        }
    }

    companion object {
        const val KEY_CURRENT_CAR = "current_car"
    }
}

private val carsAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    .adapter<List<Car>>(Types.newParameterizedType(MutableList::class.java, Car::class.java))

/** The garage: the cars shipped in assets/cars.json; those in the "unlocked_car" list are unlocked. */
fun UnlockedCarSource.garageCars(context: Context): List<Car> {
    val unlocked = loadUnlockedCar().map { it.id }
    val shipped = context.assets.open("cars.json").bufferedReader().use { it.readText() }
    // !! throws if cars.json holds JSON null. Unlocked ids [2, 5] clear isLock on those two cars
    // only.
    return carsAdapter.fromJson(shipped)!!.map { if (it.id in unlocked) it.copy(isLock = false) else it }
}

/** Adds the cars, unlocked, to the "unlocked_car" list that the garage reads. */
fun UnlockedCarSource.unlockCars(cars: List<Car>) {
    // Old entries with the same id are dropped first, so a car unlocked again appears once, at the
    // end.
    val unlocked = loadUnlockedCar().filter { old -> cars.none { it.id == old.id } } + cars.map { it.copy(isLock = false) }
    store.prefs.edit().putString("unlocked_car", carsAdapter.toJson(unlocked)).apply()
}
