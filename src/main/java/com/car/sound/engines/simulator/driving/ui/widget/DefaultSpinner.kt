package com.car.sound.engines.simulator.driving.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/** A spinner that reports each selection, a picked row or one set by code, to its listener. */
class DefaultSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSpinner(context, attrs) {
    private var selectionChangeListener: ((Int) -> Unit)? = null

    fun setSelectionChangeListener(listener: (Int) -> Unit) {
        selectionChangeListener = listener
    }

    fun setSelectionChange(position: Int) = setSelection(position)

    /**
     * The listener runs on every setSelection, even for the position already selected or a call
     * from code. OnItemSelectedListener stays silent when the position is unchanged.
     */
    override fun setSelection(position: Int) {
        super.setSelection(position)
        selectionChangeListener?.invoke(position)
    }
}
