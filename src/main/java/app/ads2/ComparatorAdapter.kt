/*
 * Turns a two-argument function into a Comparator; a non-Number result throws ClassCastException.
 */
package app.ads2

import java.util.Comparator

class ComparatorAdapter(
    private val function: (Any?, Any?) -> Any?,
) : Comparator<Any?>{
  override fun compare(obj: Any?, obj2: Any?): Int {
    return ((function.invoke(obj, obj2) as Number).toInt())
  }
}
