/*
 * View helpers for visibility changes and for click listeners wrapped in DebouncedClickListener.
 */
package app.ext

import android.view.View
import app.engine.DebouncedClickListener

fun View.hide() {
    // GONE also frees the view's layout space.
    this.visibility = View.GONE
}

fun View.setOnClick(listener: (View) -> Unit) {
    this.setOnClickListener(DebouncedClickListener(listener))
}

fun View.show() {
    this.visibility = View.VISIBLE
}
