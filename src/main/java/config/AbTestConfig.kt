package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's A/B and remote settings, read from Remote Config (its in-app defaults ship in
 * res/xml/remote_config_defaults.xml and are set at the app's start). It is also the executor that the splash runs its
 * background steps on.
 */
class AbTestConfig(mode: Int = 0) : Executor {
    /**
     * Looked up on each access, so all instances share the default Remote Config.
     */
    private val remoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    fun getString(key: String): String = remoteConfig.getString(key)

    fun fetchString(key: String): String = getString(key)

    fun getBoolean(key: String): Boolean? = remoteConfig.getBoolean(key)

    fun getLong(key: String): Long? = remoteConfig.getLong(key)

    /**
     * Null when the value is not a whole number: "12" gives 12, "1.5" gives null.
     */
    fun longData(key: String): Long? = getString(key).toLongOrNull()

    override fun execute(command: Runnable) = background.execute(command)

    companion object {
        // One thread shared by all instances, so steps run one at a time, in order.
        private val background = Executors.newSingleThreadExecutor()
    }
}
