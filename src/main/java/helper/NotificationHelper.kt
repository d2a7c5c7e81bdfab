package helper

import android.content.Context

/** The context that the messaging service posts its notifications from. */
class NotificationHelper(val context: Context)
