/*
 * Yields the given view first; a group then also yields everything from a ChildViewSequence built
 * over its children.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

suspend fun SequenceScope<View>.allViewsCoroutine(view: View) {
    yield(view)

    when (view) {
        // Recursively look for children
        is ViewGroup -> yieldAll(ChildViewSequence(ViewChildIterator(view), ViewChildrenMapper))
    }
}
