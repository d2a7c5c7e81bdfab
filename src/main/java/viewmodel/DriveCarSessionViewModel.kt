package viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.motor.storage.CarSimulatorPrefs
import com.car.sound.engines.simulator.driving.data.model.Car
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** The garage's cars, each with its lock, for the certificate's "unlock all cars" reward. */
class DriveCarSessionViewModel(application: Application, store: CarSimulatorPrefs) :
    AndroidViewModel(application) {
    val uiAction: LiveData<List<Car>> = MutableLiveData(garageCars(application, store))
}

private val carsAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    .adapter<List<Car>>(Types.newParameterizedType(MutableList::class.java, Car::class.java))

private fun unlockedCars(store: CarSimulatorPrefs): List<Car> =
    store.getStringOrEmpty("unlocked_car").takeIf { it.isNotEmpty() }?.let { carsAdapter.fromJson(it) }.orEmpty()

/** The cars shipped in assets/cars.json; those in the "unlocked_car" list are unlocked. */
fun garageCars(context: Context, store: CarSimulatorPrefs): List<Car> {
    val unlocked = unlockedCars(store).map { it.id }
    val shipped = context.assets.open("cars.json").bufferedReader().use { it.readText() }
    return carsAdapter.fromJson(shipped)!!.map { if (it.id in unlocked) it.copy(isLock = false) else it }
}

/** Adds the cars, unlocked, to the "unlocked_car" list that the garage reads. */
fun unlockCars(store: CarSimulatorPrefs, cars: List<Car>) {
    val unlocked = unlockedCars(store).filter { old -> cars.none { it.id == old.id } } +
        cars.map { it.copy(isLock = false) }
    store.prefs.edit().putString("unlocked_car", carsAdapter.toJson(unlocked)).apply()
}
