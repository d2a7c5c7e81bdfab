/*
 * Reads the unlocked cars as a JSON string from CarSimulatorPrefs and parses it with Moshi into
 * Car objects. The GasDao it also holds is used by SourceTask to save gas entries.
 */
package app.content.source

import dao.GasDao
import app.motor.storage.CarSimulatorPrefs
import com.car.sound.engines.simulator.driving.data.model.Car
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

class UnlockedCarSource(val dao: GasDao, val store: CarSimulatorPrefs) : UnlockedCarSourceBase {

    fun loadUnlockedCar() : List<Car> {
        val string = store.getStringOrEmpty("unlocked_car")
        // Unlike the other sources, this list comes from prefs, not from AbTestConfig.
        if (string.isEmpty()){
            return emptyList()
        }
        val listType:  Type = Types.newParameterizedType(
            MutableList::class.java, Car::class.java
        )
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val adapter = moshi.adapter<List<Car>>(listType)
        return adapter.fromJson(string) ?: emptyList()
    }
}
