package app.view

import android.view.View
import android.view.ViewGroup

/** Maps a view to an iterator over its children, or null when it is not a group. */
val ViewChildrenMapper: (View) -> ViewChildIterator? = { it ->
    when (it) {
        is ViewGroup -> ViewChildIterator(it)
        else -> null
    }
}
