package ads.management

import android.content.Context

/** The banner preloader that BannerLoader2 is built with; it keeps no banner of its own here. */
class BannerLoader(context: Context)
