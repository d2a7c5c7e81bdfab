/*
 * Serves a recommended app as a native ad, taken from a JSON list in the config store. load runs
 * fetchApps, which parses the list and sets selectedApp, then tells the listener whether loading
 * worked or failed. bindView later reads selectedApp to fill the ad view. Clicks go through
 * InstallClickListener to openApp, which launches the app when it is installed and opens its store
 * page otherwise. selectedApp is shared state, so bindView hides the view until a load has set it.
 */
package app.ads.nativead

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.veltelix.ads.NativeAdView
import com.veltelix.ads.ads.veltelix.NativeApp
import com.bumptech.glide.Glide
import com.car.sound.engines.simulator.driving.R
import com.google.gson.Gson
import ads.management.NativeLoadListener
import contracts.NativeAdProvider
import analytics.AnalyticsLogger
import config.AbTestConfig as ConfigStore
import app.utils.isInstalled

class NativeAppAd(
    val packageName: String?,
    val preferInstalled: Boolean
) : NativeAdProvider {
    /**
     * Full parsed list from the last fetchApps call; null before any load.
     */
    var apps: List<NativeApp>? = null
    var selectedApp: NativeApp? = null

    /**
     * Fills the view with the selected app, or hides it when there is nothing to show.
     */
    override fun bindView(view: NativeAdView) {
        // Copied to a local val so the null check smart-casts; both packageName and a selection
        // must be present, otherwise the whole view is gone.
        val app = selectedApp
        if (packageName != null && app != null) {
            view.iconView?.let {
                Glide.with(it).asDrawable().load(app.iconUrl).into(it)
            }
            view.headlineView?.text = app.title
            view.secondaryView?.text = app.description
            view.bodyView?.text = app.description
            view.mediaView?.let {
                val imageView = ImageView(view.context)
                Glide.with(imageView).asDrawable().load(app.coverUrl).into(imageView)
                it.removeAllViews()
                it.addView(imageView)
            }
            view.ctaView?.let { button ->
                button.text = view.context.getString(R.string.title_install)
                button.setOnClickListener(InstallClickListener(view, this, app))
            }
            view.ratingBar?.rating = app.rate
            // The whole ad view and the CTA button get the same click behaviour.
            view.setOnClickListener(
                InstallClickListener(
                    view,
                    this,
                    app
                )
            )
            view.isVisible = true
        } else {
            view.isGone = true
        }
    }

    @SuppressLint("CheckResult")
    override fun load(context: Context, listener: NativeLoadListener): NativeAdProvider {
        // Any exception from fetchApps, such as random() on an empty result list, is reported
        // through onNativeFailed. An empty config string still reaches onNativeLoaded, with
        // selectedApp left null.
        try {
            apps = fetchApps(context)
            listener.onNativeLoaded(this)
        } catch (e: Exception) {
            e.printStackTrace()
            listener.onNativeFailed()
        }
        return this
    }

    /**
     * Reads the recommended apps from the config and picks the one to show.
     */
    fun fetchApps(context: Context): List<NativeApp> {
        val recommendations = ConfigStore(2).getString("recommendations")
        if (recommendations.isEmpty()) {
            return emptyList()
        }
        var results = emptyList<NativeApp>()
        try {
            // Malformed JSON is ignored and leaves results empty.
            results = Gson().fromJson(recommendations, Array<NativeApp>::class.java).toList()
        } catch (e: Exception) {
        }

        // When the configured package itself passes isInstalled, the first listed app that does
        // not pass it wins. Example: results [A installed, B not installed] selects B and returns
        // early.
        val cPackage = packageName ?: ""
        if (cPackage.isInstalled(context)) {
            val candidates = results.filter {
                it.packageName.isInstalled(context).not()
            }
            selectedApp = candidates.firstOrNull()
            // An app that is not installed yet is the one recommended; the picks below are for
            // when there is none.
            if (selectedApp != null) return results
        }

        // Fallback: with preferInstalled, the app matching packageName is chosen, or else a random
        // one; without it, the choice is always random. random() throws NoSuchElementException on
        // an empty list.
        selectedApp = if (preferInstalled) {
            if (allInstalled(context, results)) {
                results.find { it.packageName == packageName } ?: results.random()
            } else {
                results.find { it.packageName == packageName } ?: results.random()
            }
        } else {
            if (allInstalled(context, results)) {
                results.random()
            } else {
                results.random()
            }
        }
        return results
    }

    companion object {
        @JvmStatic
        fun openApp(view: NativeAdView, app: NativeApp) {
            val isInstalled = app.packageName.isInstalled(view.context)
            if (isInstalled) {
                AnalyticsLogger.logEvent(
                    view.context, "open_app_name_installed", hashMapOf(
                        "param" to app.packageName
                    )
                )
                view.context.run {
                    try {
                        startActivity(packageManager.getLaunchIntentForPackage(app.packageName))
                    } catch (e: Exception) {
                        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
                        e.printStackTrace()
                    }
                }
            } else {
                view.context.run {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("market://details?id=${app.packageName}")
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Logged after the store attempt, whether or not an activity was found.
                AnalyticsLogger.logEvent(
                    view.context, "open_app_name_in_store", hashMapOf(
                        "param" to app.packageName
                    )
                )
            }
        }

        @JvmStatic
        fun allInstalled(context: Context, list: List<NativeApp>): Boolean {
            // True only when every app has a launch intent; an empty list gives 0 == 0, so true.
            return list.filter {
                context.packageManager.getLaunchIntentForPackage(it.packageName) != null
            }.size == list.size
        }
    }
}
