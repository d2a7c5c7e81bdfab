package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.car.sound.engines.simulator.driving.data.model.Feature

/**
 * Shared by the splash and home screens. The floating feature view that startFloatingView opens
 * is a service that is not in the tree, so nothing posts its events.
 */
class HomeViewModel : ViewModel() {
    val splashEvent = MutableLiveData<Pair<String, Int>>()
    val featureEvent = MutableLiveData<Feature>()
    val messageEvent = MutableLiveData<Message>()

    /**
     * Empty body: a call does nothing, whatever feature is passed.
     */
    fun startFloatingView(feature: Feature? = null) {
    }

    data class Message(val failed: Boolean, val message: String)
}
