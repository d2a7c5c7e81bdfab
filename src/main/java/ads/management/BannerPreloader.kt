package ads.management

import android.content.Context

/** The banner preloader that BannerLoader is built with; it keeps no banner of its own here. */
class BannerPreloader(context: Context)
