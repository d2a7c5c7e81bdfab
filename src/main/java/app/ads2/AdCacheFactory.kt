/*
 * Each call builds a new AdCache from the owner's cache source and a new CachePolicy.
 */
package app.ads2

import cache.AdCache
import policy.CachePolicy

private class AdCacheFactory(private val cacheOwner: CacheOwner) : () -> AdCache {
  override fun invoke(): AdCache = AdCache(cacheOwner.cacheSource(), CachePolicy())
}
