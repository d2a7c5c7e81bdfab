/*
 * Supplies TempFiles, constructing a fresh instance on every invocation.
 */
package app.ads2

internal object StateFactory : () -> TempFiles {
    override fun invoke() = TempFiles()
}
