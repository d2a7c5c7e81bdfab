/*
 * Reads the current config from a ConfigSource each time it is invoked.
 */
package app.ads2

class ValueSourceGetter(
    private val configSource: ConfigSource
) : () -> Any? {
    override fun invoke(): Any? = configSource.getConfig()
}
