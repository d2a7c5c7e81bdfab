/*
 * Styles the timer spinner's drop-down rows so that the row matching the spinner's current
 * selection is highlighted with a shape that fits its place in the list.
 */
package app.controls

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.Timer
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenDetailFragment

class TimerSpinnerAdapter(private val fragment: EngineSirenDetailFragment, context: Context, array: List<Any>) :
    ArrayAdapter<Any>(context, R.layout.spinner_text_item, array) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Each row is cast to TextView, so spinner_text_item must have a TextView as its root.
        return super.getDropDownView(position, convertView, parent).apply {
            if (position == fragment.binding.spTimerValue.selectedItemPosition) {
                (this as TextView).apply {
                    // The last-row test uses Timer.values.size, so the bottom shape is right only
                    // when the list passed in has that many items; with five timers, position 4
                    // gets the bottom shape.
                    setBackgroundResource(when (position) {
                        0 -> R.drawable.spinner_top_selected
                        Timer.values.size -1 -> R.drawable.spinner_bottom_selected
                        else -> R.drawable.spinner_selected
                    })

                    setTextColor(ResourcesCompat.getColor(fragment.resources, R.color.black_a40, null))
                }
            } else (this as TextView).apply {
                // A recycled row may still carry the selected look: the row layout's own is restored.
                background = null
                setTextColor(ResourcesCompat.getColor(fragment.resources, android.R.color.black, null))
            }
        }
    }
}
