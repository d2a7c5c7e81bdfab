/*
 * Describes a web cache that looks up, preloads, checks and loads urls, with a helper that applies
 * flag-driven defaults before preloading.
 */
package app.ads2;

import android.content.Context;

public interface WebCacheManager {
    CacheEntry getEntry(String url);

    int indexOf(CacheEntry entry);

    void init(Context context);

    void preload(String url, int priority, boolean forceReload);

    boolean isCached(String url);

    void requestLoad(String url, String key, boolean async, LoadCallback callback);

    abstract class Defaults {
        // Bit 1 of flags drops the url, bit 4 drops the async flag.
        public static void loadWithDefaults(
                WebCacheManager cacheManager, String url, boolean async, int flags) {
            // Priority is always 0 here. For example, flags 5 sets both bits, so it preloads a
            // null url with forceReload false.
            cacheManager.preload(
                    (flags & 1) != 0 ? null : url,
                    0,
                    (flags & 4) != 0 ? false : async);
        }
    }
}
