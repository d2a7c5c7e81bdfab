/*
 * Turns the JSON string kept in AbTestConfig under a background key into MotorBackground objects
 * with Moshi. It also carries the DAO and Context that SourceTask and VideoPrefetchTask reach
 * through it.
 */
package app.content.source

import android.app.Application
import android.content.Context
import config.AbTestConfig
import dao.MotorCustomDao
import app.engine.AppContextHolder
import app.motor.storage.CarSimulatorPrefs
import com.car.sound.engines.simulator.driving.data.model.MotorBackground
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

class MotorBackgroundSource(val dao : MotorCustomDao,context: Application, val cache : AppContextHolder, val prefs : CarSimulatorPrefs) : MotorBackgroundSourceBase {

    /**
     * Stored as a plain Context; VideoPrefetchTask reads it to find the files directory where
     * videos are kept.
     */
    val context : Context = context

    fun loadMotorBackgrounds(): List<MotorBackground> {
        val string =
            AbTestConfig(2).getString("cs_list_background_motor")
        // An empty config value yields an empty list without building a Moshi adapter.
        if (string.isEmpty()) return emptyList()
        val listMyData: Type = Types.newParameterizedType(
            MutableList::class.java, MotorBackground::class.java
        )
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val adapter = moshi.adapter<List<MotorBackground>>(listMyData)
        return adapter.fromJson(string) ?: emptyList()
    }
}
