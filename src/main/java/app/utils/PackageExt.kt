package app.utils

import android.content.Context

/** Whether the app with this package name is installed (has a launcher entry). */
fun String.isInstalled(context: Context): Boolean =
    context.packageManager.getLaunchIntentForPackage(this) != null
