package com.car.sound.engines.simulator.driving

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.car.sound.engines.simulator.driving.data.model.Feature
import com.car.sound.engines.simulator.driving.ui.activity.MainActivity

/** The view with the id, which the screen must have. */
fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

/** Rows of lists and features of Home, as a person finds them. */
object ScreenClicks {
    /** The row of the list at [position], once the list has laid it out. */
    fun row(list: RecyclerView, position: Int): View {
        AppTestSupport.idleUntil {
            // The list is not scrolled here. A position that does not fit in 1920 px gets no view
            // holder, and the wait does not end.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the feature's row on Home. */
    fun openFeature(activity: MainActivity, feature: Feature) {
        val list = activity.findViewById<RecyclerView>(R.id.rv_feature)!!
        val name = activity.getString(feature.nameFeature)
        // The position is found by label; rows without a label, such as an ad row, never match.
        val position = (0 until list.adapter!!.itemCount).first { position ->
            row(list, position).findViewById<TextView>(R.id.label_text)?.text == name
        }
        AppTestSupport.click(row(list, position))
    }
}
