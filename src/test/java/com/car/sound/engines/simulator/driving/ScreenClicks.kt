package com.car.sound.engines.simulator.driving

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.car.sound.engines.simulator.driving.data.model.Feature
import com.car.sound.engines.simulator.driving.ui.activity.MainActivity
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The view with the id, which the screen must have. */
fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

/** Taps as a person does: a moment apart (the app drops taps within 500 ms), then lets the app run. */
object ScreenClicks {
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The row of the list at [position], once the list has laid it out. */
    fun row(list: RecyclerView, position: Int): View {
        AppTestSupport.idleUntil {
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
        val position = (0 until list.adapter!!.itemCount).first { position ->
            row(list, position).findViewById<TextView>(R.id.label_text)?.text == name
        }
        tap(row(list, position))
    }
}
