/*
 * A Glide listener, used by ImageView.loadImage(Int), that makes each loaded GIF play once from
 * the start.
 */
package app.ext

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

// Plays a loaded GIF once, starting from its first frame
class RestartAnimationCallback : RequestListener<GifDrawable> {
    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        resource.setLoopCount(1)
        // Restarts a drawable that may come from cache partly played, so every load plays once in
        // full.
        resource.startFromFirstFrame()
        // Returning false lets Glide still set the GIF into the target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>,
        isFirstResource: Boolean
    ): Boolean = false
}
