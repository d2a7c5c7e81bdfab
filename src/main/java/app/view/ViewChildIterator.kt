package app.view

import android.view.View
import android.view.ViewGroup

/** An iterator producing the views beneath the receiver view, which is a group. */
class ViewChildIterator(val group: ViewGroup) : MutableIterator<View> {
    var index = 0

    override fun hasNext(): Boolean {
        // Is there another expected index?
        return index < group.childCount
    }

    override fun next(): View {
        // Look up the next child
        val child = group.getChildAt(index++)

        // The supplied index should never be invalid
        return child ?: throw IndexOutOfBoundsException()
    }

    /**
     * Decrementing index makes the next call to next() return the child that shifted into the
     * removed slot.
     */
    override fun remove() {
        // Remove the last returned child
        group.removeViewAt(--index)
    }
}
