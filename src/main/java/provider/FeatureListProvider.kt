package provider

import com.car.sound.engines.simulator.driving.data.model.FeatureV2

/** The features that HomeFragmentV2 lists under its car-drive header. */
object FeatureListProvider {
    /**
     * drop(1) skips the first feature; a list of one or none gives an empty list.
     */
    fun featureIds(): List<Int> = FeatureV2.toList().drop(1).map { it.idFeature }
}
