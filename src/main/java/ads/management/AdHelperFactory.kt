package ads.management

import android.content.Context

class AdHelperFactory(
    private val context: Context,
    private val kind: Int,
) : () -> Any {

    /**
     * Kind 0 builds a BannerPreloader; any other value builds an AdManagerInitializer.
     */
    override fun invoke(): Any = when (kind) {
        0 -> BannerPreloader(context)
        else -> AdManagerInitializer(context)
    }
}
