package app.view

import android.view.View
import android.view.ViewGroup

/** Maps a view to an iterator over its children, or null when it is not a group. */
val ViewChildrenMapper: (View) -> ViewChildIterator? = { view ->
    when (view) {
        is ViewGroup -> ViewChildIterator(view)
        else -> null
    }
}
