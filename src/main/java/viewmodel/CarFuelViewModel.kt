package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.motor.storage.CarSimulatorPrefs
import com.car.sound.engines.simulator.driving.data.model.Car

/**
 * Until the drive branch (q8.CarFuelViewModel, with viewmodel.CarFuelViewModel its alias) lands:
 * the garage's cars that the level check rewards. Drop this file and its Koin line then.
 */
class CarFuelViewModel(application: Application, private val store: CarSimulatorPrefs) :
    AndroidViewModel(application) {
    val cars = MutableLiveData<List<Car>>()

    fun loadCars() {
        cars.value = garageCars(getApplication(), store)
    }
}
