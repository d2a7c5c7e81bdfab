package ads.callback

/** What runs once a full-screen ad is over, whether it was shown or not. */
typealias AdDoneRunnable = Runnable
