/*
 * Builds a new AdUnitWrapper on every invoke from the parts that source exposes, plus the config
 * read from provider at that moment.
 */
package app.ads2

class CreateWrapperFunction(private val source: AdUnitComponents, private val provider: ConfigSource) : () -> Any? {
    override fun invoke(): Any? {
        return AdUnitWrapper(
            source.appService(),
            source.jobInfoConverter(),
            source.bitmapDownloader(),
            source.downloader(),
            source.tempFiles.value as TempFiles,
            provider.config()
        )
    }
}
