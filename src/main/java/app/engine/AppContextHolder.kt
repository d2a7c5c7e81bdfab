/*
 * Holds the Application, exposed as a Context, for callers that need one.
 */
package app.engine

import android.app.Application
import android.content.Context

class AppContextHolder(application: Application) {
    val context: Context = application
}
