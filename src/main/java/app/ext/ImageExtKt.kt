/*
 * Loads images into ImageViews through Glide, either from resources or from a remote repository
 * whose requests carry an Authorization token read from AbTestConfig. Resource GIFs get
 * RestartAnimationCallback so they play once, and loadImageWithProgress hides an optional spinner
 * when its request ends either way. The JvmName top-level functions give static entry points that
 * forward to the extensions.
 */
package app.ext

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.car.sound.engines.simulator.driving.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import config.AbTestConfig

fun ImageView.loadImage(res: Int) {
    // asGif needs res to decode as a GIF; RestartAnimationCallback then plays it once from its
    // first frame.
    Glide.with(this).asGif()
        .load(res)
        .listener(RestartAnimationCallback())
        .into(this)
}

fun ImageView.loadImageWithSize(resId: Int) {
    val thumbnailRequest = Glide.with(this).asDrawable().sizeMultiplier(1f)
    Glide.with(this).load(resId).thumbnail(thumbnailRequest).into(this)
}

/**
 * url is a path under the fixed base. The token is read from AbTestConfig on every call.
 */
fun ImageView.loadImageWithProgress(url: String, progress: CircularProgressIndicator?) {
    progress?.show()

    // Builds the same address and headers as Fragment.loadGithubImage, so an image prefetched
    // there can come from Glide's cache here.
    val glideUrl = GlideUrl(
        "https://raw.githubusercontent.com/example-org/example-assets/main/$url",
        LazyHeaders.Builder()
            .addHeader("Accept", "application/vnd.github.v3.raw")
            .addHeader("Authorization", "token ${AbTestConfig(2).getString("cs_access_token")}")
            .build()
    )

    // The placeholder shows while loading and, with no error drawable set, also after a failure.
    Glide.with(this).asDrawable().load(glideUrl)
        .placeholder(ContextCompat.getDrawable(context, R.drawable.bg_place_holder))
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                progress?.visibility = View.GONE
                // Returning false leaves Glide's default failure handling in place.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                progress?.visibility = View.GONE
                // Returning false lets Glide put the drawable into the view.
                return false
            }
        }).into(this)
}

fun ShapeableImageView.loadShapeableImage(url: String) {
    // A plain URL without headers; the request is tied to the context's lifecycle instead of the
    // view's.
    Glide.with(this.context).asDrawable().load(url).into(this)
}

/**
 * Without JvmName this would have the same JVM signature as the extension above and fail to
 * compile; the same holds for the two below.
 */
@JvmName("loadImageWithSizeInto")
fun loadImageWithSize(view: ImageView, resId: Int) = view.loadImageWithSize(resId)

/** An image of the app's media repository (a path under loadImageWithProgress's base). */
fun ImageView.loadImage(url: String) = loadImageWithProgress(url, null)

@JvmName("loadImageInto")
fun loadImage(view: ImageView, res: Int) = view.loadImage(res)

@JvmName("loadShapeableImageInto")
fun loadShapeableImage(view: ShapeableImageView, url: String) = view.loadShapeableImage(url)
