/*
 * Lets a stream be told which request its written bytes belong to.
 */
package app.upload

import com.facebook.GraphRequest

interface ProgressListener {
    fun setCurrentRequest(request: GraphRequest?)
}
