package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.content.source.UnlockedCarSource
import com.car.sound.engines.simulator.driving.data.model.Car

/** The garage's cars, each with its lock, for the certificate's "unlock all cars" reward. */
class GarageViewModel(application: Application, source: UnlockedCarSource) :
    AndroidViewModel(application) {
    /**
     * Read once, when the view model is created; later unlocks do not update this list.
     */
    val cars: LiveData<List<Car>> = MutableLiveData(source.garageCars(application))
}
