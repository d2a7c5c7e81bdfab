package app.ads2

import android.support.v4.media.CommonUtils
import kotlinx.coroutines.Dispatchers
import request.DefaultHandler
import request.DefaultSettings
import request.executeRequest

/**
 * Runs the request for the given scope on the main dispatcher.
 */
internal val loadConfig: suspend (RequestScope) -> Result<Any?> = { scope ->
  executeRequest(
    scope,
    CommonUtils.getContext(),
    DefaultSettings,
    DefaultHandler,
    Dispatchers.Main
  )
}
