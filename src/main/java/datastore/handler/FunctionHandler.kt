/*
 * Handles corruption by passing the exception to the supplied function and returning its result;
 * anything that function throws propagates to the caller.
 */
package datastore.handler

import java.io.IOException
import storage.DataCorruptionException
import storage.DataCorruptionHandler

/**
 * Handler that wraps the given function.
 */
class FunctionHandler<T>(
    val produceNewData: (DataCorruptionException) -> T,
) : DataCorruptionHandler<T> {
    @Throws(IOException::class)
    override fun handle(ex: DataCorruptionException): T =
        produceNewData(ex)
}
