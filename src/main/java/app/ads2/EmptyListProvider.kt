/*
 * Supplies a Holder as a function object; each call returns NoOpHolder.
 */
package app.ads2

internal object EmptyListProvider : () -> Holder {
    override fun invoke() = NoOpHolder
}
