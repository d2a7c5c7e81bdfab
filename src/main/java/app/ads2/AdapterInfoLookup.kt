/*
 * Each call returns the config from the holder's current config source.
 */
package app.ads2

class AdapterInfoLookup(val holder: AdapterHolder): () -> Any? {
    override fun invoke() = holder.configSource.value.getConfig()

}
