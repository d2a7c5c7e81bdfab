/*
 * Implements AdFragment by keeping the given application and context and building every other
 * dependency lazily, on first read. Most factories receive this holder, so their initializers can
 * read its other members when they finally run.
 */
package app.ads2

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler

class AppContextHolder(application: Application, context: Context) : AdFragment {
    override val application = application

    override val context = context

    /**
     * The factory is created now with this, but it is invoked only when the property is first
     * read.
     */
    override val sharedPreferences: SharedPreferences by lazy(SharedPreferencesFactory(this))
    override val trackingSharedPreferences: SharedPreferences by lazy(TrackingSharedPreferencesFactory(this))

    override val android: AndroidInfo by lazy(AdNetwork)

    /**
     * Objects such as MainHandlerFactory are passed directly as the lazy initializer.
     */
    override val handler: Handler by lazy(MainHandlerFactory)

    override val paramHolder: ParamHolder by lazy(FileCachingFactory(this))

    override val base64Utils: Base64Utils by lazy(Base64UtilsFactory)
    override val resourceWrapper by lazy(ResourceWrapperFactory(this))
    override val sharedPrefsHolder by lazy(SharedPrefsHolderFactory(this))
    private val windowManagerProvider by lazy(WindowManagerProviderFactory(this))
    private val configSource by lazy(ConfigSourceFactory(this))
    override val imageLoader: ImageLoader by lazy(ImageLoaderFactory(this))
    override val deviceTypeDetector: DeviceTypeDetector by lazy(DeviceTypeDetectorFactory(this))
    override val contentResolver: ContentResolver by lazy(ContentResolverFactory(this))
}
