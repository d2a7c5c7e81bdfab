/*
 * Lazy initializer chosen by caseIndex: 0 returns the AdmobOpenAdLoader singleton and throws if it
 * is unset, 1 builds a feature list with list ids, and any other value returns Unit.
 */
package ads.management

import app.resources.AdmobOpenAdLoader
import app.data.FeatureListProvider
import com.car.sound.engines.simulator.driving.data.model.Feature

internal class FeatureSupplier(
    private val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                AdmobOpenAdLoader.Companion.instance!!
            }
            1 -> {
                Feature.toListWithListId(FeatureListProvider.provide())
            }
            else -> Unit
        }
    }
}
