package config

import com.car.sound.engines.simulator.driving.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's A/B and remote settings, read from Remote Config (its in-app defaults ship in
 * res/xml/remote_config_defaults.xml). It is also the executor that the splash runs its
 * background steps on.
 */
class AbTestConfig(val mode: Int = 0) : Executor {
    private val remoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance().also {
            synchronized(AbTestConfig) {
                if (withDefaults !== it) {
                    it.setDefaultsAsync(R.xml.remote_config_defaults)
                    withDefaults = it
                }
            }
        }

    fun getString(key: String): String = remoteConfig.getString(key)

    fun fetchString(key: String): String = getString(key)

    fun getBoolean(key: String): Boolean? = remoteConfig.getBoolean(key)

    fun getLong(key: String): Long? = remoteConfig.getLong(key)

    fun longData(key: String): Long? = getString(key).toLongOrNull()

    override fun execute(command: Runnable) = background.execute(command)

    companion object {
        private var withDefaults: FirebaseRemoteConfig? = null
        private val background = Executors.newSingleThreadExecutor()
    }
}
