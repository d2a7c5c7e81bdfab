/*
 * Creates a new empty TreeSet of Offerwall, ordered by SortOrder through ComparatorAdapter.
 */
package app.ads2

import java.util.TreeSet

internal object SortedSetFactory : () -> TreeSet<Offerwall> {
    override fun invoke() = TreeSet(ComparatorAdapter(SortOrder))
}
