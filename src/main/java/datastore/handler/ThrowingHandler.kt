package datastore.handler

import storage.DataCorruptionException
import storage.DataCorruptionHandler

/**
 * Corruption handler that always rethrows the corruption exception.
 */
class ThrowingHandler<T> : DataCorruptionHandler<T> {
    @Throws(DataCorruptionException::class)
    override fun handle(ex: DataCorruptionException): T {
        // Rethrows the same exception object, so callers see the original corruption.
        throw ex
    }
}
