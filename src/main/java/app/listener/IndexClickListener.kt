/*
 * Handles a view click by branching on type, and in every branch position is the clicked index.
 * Type 0 applies entry j[position] through c_2.b and then dismisses popup m, type 1 hands the item
 * at position to a handler taken from c, and any other type moves a DotsIndicator's pager to the
 * clicked dot.
 */
package app.listener

import android.view.View
import app.menu.ActionHandler
import app.menu.MenuAction
import com.my.target.r_2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class IndexClickListener(
    val context: Any,
    val position: Int,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val speedAdapter = context as androidx.media3.ui.c_2.d_2
                val selectedIndex = speedAdapter.k
                val controlView = speedAdapter.`this$0`
                // Clicking the index already held in k skips the call, but the popup is still
                // dismissed.
                if (position != selectedIndex) {
                    androidx.media3.ui.c_2.b(controlView, speedAdapter.j[position])
                }
                controlView.m.dismiss()
            }
            1 -> {
                val menuAdapter = context as r_2.a_2
                // Both bounds are checked, so a position of 5 with three items does nothing, and a
                // null handler also does nothing.
                if (position >= 0) {
                    val items = menuAdapter.b
                    if (position < items.size) {
                        val action = items[position] as MenuAction
                        val handler = menuAdapter.c.get() as ActionHandler?
                        handler?.onActionSelected(action)
                    }
                }
            }
            else -> {
                val indicator = context as DotsIndicator
                if (indicator.dotsClickable) {
                    // A null pager counts as zero pages, so no dot can move it.
                    if (position < (indicator.pager?.count ?: 0)) {
                        indicator.pager!!.b(position)
                    }
                }
            }
        }
    }
}
