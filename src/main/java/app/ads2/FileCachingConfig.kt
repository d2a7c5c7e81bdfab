/*
 * Plain holder that carries one FileStore as a read-only property.
 */
package app.ads2

class FileCachingConfig(
    val fileCaching: FileStore
)
