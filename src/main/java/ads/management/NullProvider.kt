/*
 * Function object whose every invocation returns null.
 */
package ads.management

internal object NullProvider : () -> Any? {
    override fun invoke(): Any? = null
}
