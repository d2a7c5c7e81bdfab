/*
 * Works as a View click function that picks the holder's callback for a row and passes the stored
 * item to it. Because holder and item are cast according to kind, a mismatched pair throws
 * ClassCastException when the row is clicked.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.car.sound.engines.simulator.driving.data.model.FeatureV2
import com.car.sound.engines.simulator.driving.data.model.WordAnswer

// kind 0 handles a feature item click, any other kind a word answer click
class ItemClickHandler(
    private val holder: RecyclerView.ViewHolder,
    private val item: Any,
    private val kind: Int
) : (View) -> Unit {

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }

    override fun invoke(view: View) {
        when (kind) {
            DEFAULT_VALUE -> {
                holder as FeatureV2Adapter.FeatureV2ViewHolder
                item as FeatureV2

                // A FeatureV2 holder may have no callback, and then the click is ignored.
                holder.onItemClick?.invoke(item)
            }
            else -> {
                holder as Factory.WordAnswerHolder
                item as WordAnswer

                holder.onItemClick.invoke(item)
            }
        }
    }
}
