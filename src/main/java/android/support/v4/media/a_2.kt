/*
 * Gathers static helpers for an ad SDK and an abstract base class that is both a decoder and a
 * reactive source. The companion covers HTML script injection, JSON reading, logging, opening
 * links, permission and certificate checks, and cursor reading. It also has a one-time initialize
 * that wires settings, lifecycle tracking, display data and foreground state into shared
 * singletons. The logging helpers share the loggingEnabled flag and formatLog. On the instance
 * side, each element decode call delegates to its value decode call, which throws unless a
 * subclass overrides it. subscribeObserver and subscribeSingle pass into the abstract subscribe
 * methods and wrap any failure.
 */
package android.support.v4.media

import adsdk.ActivityTracker
import adsdk.AppStateManager
import adsdk.AudioPlugReceiver
import adsdk.ContextHolder
import adsdk.DebugFlags
import adsdk.DependencyHolder
import adsdk.DisplayInfo
import app.ads2.DownloadWrapper
import adsdk.InitState
import adsdk.ScriptInjector
import adsdk.SettingsManager
import adsdk.SettingsObserver
import app.ads2.TaskRecord
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import androidx.work.w_2
import certs.CertificateStore
import coroutines.Continuation2
import descriptors.Member
import diagnostics.LazyFactory
import encoding.AdNetwork
import encoding.Decoder
import errors.ErrorHandler
import io.Payload
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.util.Objects
import javax.net.ssl.HttpsURLConnection
import keys.TypeKey
import layout.LayoutSpec
import org.json.JSONArray
import org.json.JSONObject
import plugins.Plugins
import reflection.SerialModule
import app.report.ViewHelper
import rx.Observer
import rx.Scheduler
import rx.SingleObserver
import rxops.ObservableObserveOn
import rxops.ObservableSubscribeOn
import schema.SerialDescriptor
import ad.view.SectionBase
import sections.ViewConfig
import serialization.AdTemplateConfig
import serialization.DeserializationStrategy
import serialization.Deserializer
import serialization.SerializationException
import sources.Source
import storage.CursorQuery
import storage.CursorRow
import storage.QueryRequest
import structure.StructureDescriptor
import text.TextUtils2
import types.CommandState
import types.ContentNode

abstract class a_2 : Decoder, AdNetwork {
    companion object {
        /**
         * Builds a script tag and places it at the first matching spot in the HTML. It tries, in
         * order: after head start, before head end, after body start, before body end, after html
         * start, before html end, and before the fallback marker. The first ScriptInjector call
         * that returns true supplies the result from the builder. If none match, the tag is simply
         * put in front of the HTML. Null or empty HTML throws IllegalArgumentException.
         */
        fun injectScript(script: String, html: String): String {
            val scriptTag = "<script type=\"text/javascript\">$script</script>"
            checkNotEmpty(html, "HTML is null or empty")
            // start and end offsets of the HTML comments, an unclosed one runs to the end
            val comments = ArrayList<IntArray>()
            val length = html.length
            var position = 0
            while (position < length) {
                // For example, "x<!--a-->y" gives commentStart 1 and commentEnd 6, the index where
                // "-->" begins. So the stored range is [1, 6] and the scan resumes at 9.
                val commentStart = html.indexOf("<!--", position)
                if (commentStart >= 0) {
                    val commentEnd = html.indexOf("-->", commentStart)
                    if (commentEnd >= 0) {
                        comments.add(intArrayOf(commentStart, commentEnd))
                        position = commentEnd + 3
                        continue
                    }
                    comments.add(intArrayOf(commentStart, length))
                }
                // Reached when no further comment opens or the last one is unclosed, and this ends
                // the scan.
                position = length
            }
            // Each insertion attempt gets the same range array, so every marker search sees the
            // comment positions.
            val commentRanges = comments.toTypedArray()
            val builder = StringBuilder(scriptTag.length + html.length + 16)
            return if (ScriptInjector.insertAfter(html, builder, ScriptInjector.headStart, scriptTag, commentRanges)
                || ScriptInjector.insertBefore(html, builder, ScriptInjector.headEnd, scriptTag, commentRanges)
                || ScriptInjector.insertAfter(html, builder, ScriptInjector.bodyStart, scriptTag, commentRanges)
                || ScriptInjector.insertBefore(html, builder, ScriptInjector.bodyEnd, scriptTag, commentRanges)
                || ScriptInjector.insertAfter(html, builder, ScriptInjector.htmlStart, scriptTag, commentRanges)
                || ScriptInjector.insertBefore(html, builder, ScriptInjector.htmlEnd, scriptTag, commentRanges)
                || ScriptInjector.insertBefore(html, builder, ScriptInjector.fallbackTag, scriptTag, commentRanges)
            ) builder.toString() else scriptTag + html
        }

        /**
         * Copies each element in index order. JSON nulls stay as JSONObject.NULL rather than
         * Kotlin null, and nested arrays or objects are kept as they are.
         */
        fun jsonArrayToList(array: JSONArray): ArrayList<Any> {
            return (0 until array.length()).mapTo(ArrayList()) { array.get(it) }
        }

        /**
         * Writes at error level only while loggingEnabled is true, using formatLog to build the
         * tag prefix.
         */
        fun logErrorIfEnabled(tag: String?, message: String?) {
            if (!loggingEnabled) return
            Log.e("[myTarget]", formatLog(tag, message))
        }

        fun checkNotEmpty(value: String?, message: String) {
            if (TextUtils.isEmpty(value)) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Maps a fraction to a bucket from 0 to 5. Exactly 0 gives 0; 0.3 gives 2 because it is
         * not below 0.25 but is below 0.5; 1.0 or more gives 5.
         */
        fun quantize(value: Float) = when {
            value == 0f -> 0
            value < 0.25 -> 1
            value < 0.5 -> 2
            value < 0.75 -> 3
            value < 1 -> 4
            else -> 5
        }

        /**
         * Treats values within 1e-6 of each other as equal. For 0.5000005 and 0.5 the difference
         * is about 5e-7, so the result is 0, while 0.51 against 0.5 gives 1.
         */
        fun compareFloats(first: Float, second: Float): Int {
            val difference = first - second
            return when {
                difference > 1.0E-6f -> 1
                difference < -1.0E-6f -> -1
                else -> 0
            }
        }

        /**
         * Returns defaultColor when the key is missing or empty, since optString then yields an
         * empty string. It also returns defaultColor, after logging the text, when
         * Color.parseColor rejects it. The color variable changes only on a successful parse.
         */
        fun optColor(json: JSONObject, key: String, defaultColor: Int): Int {
            var color = defaultColor
            val value = json.optString(key)
            return try {
                if (!TextUtils.isEmpty(value)) {
                    color = Color.parseColor(value)
                }
                color
            } catch (e: Throwable) {
                logErrorIfEnabled(
                    null,
                    "JsonParser: Error parsing color $value"
                )
                color
            }
        }

        /**
         * isNull is true both for an absent key and for an explicit JSON null, so both give null.
         * Any other value comes back as text through optString.
         */
        fun optNullableString(json: JSONObject, key: String): String? =
            if (json.isNull(key)) null else json.optString(key)

        /**
         * API 33 and later need the PackageInfoFlags overload, while older versions use the int
         * flag form. Any failure, such as an unknown package name, is logged and yields an empty
         * string.
         */
        fun getVersionName(manager: PackageManager, packageName: String): String =
            try {
                val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) manager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
                else manager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
                packageInfo.versionName
            } catch (e: Exception) {
                LazyFactory.logError("Request Body", "Exception raised getting package manager object", e)
                ""
            }

        /**
         * Reads an integer meta-data entry from the app manifest. An absent key gives null
         * directly. A missing metaData bundle, a value that is not an Int, or a failed lookup
         * lands in the catch block, which logs and returns null.
         */
        fun getDebugModeFromManifest(context: Context): Any? {
            return try {
                val applicationInfo =
                    context.packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                applicationInfo.metaData["com.my.target.debugMode"] as Int?
            } catch (t: Throwable) {
                ViewHelper.logThrowable(
                    t,
                    StringBuilder("SystemUtils: exception when access to application info with key - com.my.target.debugMode, "),
                    null
                )
                null
            }
        }

        fun urlToSegmentKey(url: String): String {
            if (url.isNotEmpty()) {
                var url = url
                if (!url.startsWith("https://") && !url.startsWith("http://")) url = "https://$url"
                val uri = Uri.parse(url) ?: return ""
                val pathSegments: List<String> = uri.pathSegments
                return pathSegments.joinToString("_")
            }
            return ""
        }

        /**
         * Uses the supplied intent when one is given, otherwise a VIEW intent for the URL. A
         * supplied intent is changed in place by the flag, package and extras steps. Starting an
         * activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK, hence
         * the check. Any throwable, such as no app handling the intent, is logged and reported as
         * false. True means only that startActivity returned.
         */
        fun openLink(context: Context, url: String, packageName: String?, bundle: Bundle?, intent: Intent?): Boolean {
            return try {
                val linkIntent = intent ?: Intent("android.intent.action.VIEW", Uri.parse(url))
                if (context !is Activity) {
                    linkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                if (packageName != null) {
                    linkIntent.setPackage(packageName)
                }
                if (bundle != null) {
                    linkIntent.putExtras(bundle)
                }
                context.startActivity(linkIntent)
                true
            } catch (t: Throwable) {
                ViewHelper.logThrowable(t, StringBuilder("IntentUtils: Unable to open link - "), null)
                false
            }
        }

        /**
         * Needs DependencyHolder.instance to already hold a container. It returns the application
         * context rather than whatever context the container stores.
         */
        fun getAppContext(): Context {
            return DependencyHolder.instance.getContainer().getContext().applicationContext
        }

        /**
         * Returns true only on PERMISSION_GRANTED. A denial, or a throwable from the check (logged
         * with the permission name), gives false.
         */
        fun hasPermission(permission: String, context: Context): Boolean {
            try {
                if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                    return true
                }
            } catch (t: Throwable) {
                ViewHelper.logThrowable(
                    t,
                    TextUtils2.buildMessage(
                        "FPDataProvider: Unable to check ", permission,
                        " permission! Unexpected throwable in Context.checkCallingOrSelfPermission() method - "
                    ),
                    null
                )
            }
            return false
        }

        /**
         * While this is null, applyCertificates leaves every connection untouched.
         */
        var sslCertificates: CertificateStore? = null

        /**
         * Only HTTPS connections get the socket factory from the stored SSL context. Plain HTTP
         * connections, and failures to set the factory, leave the connection as it was; such
         * failures are logged.
         */
        fun applyCertificates(connection: HttpURLConnection) {
            val certificates = sslCertificates ?: return
            if (connection is HttpsURLConnection) {
                try {
                    connection.sslSocketFactory = certificates.sslContext.socketFactory
                } catch (t: Throwable) {
                    ViewHelper.logThrowable(
                        t,
                        StringBuilder("DigitalGovCertsUtils: can't setSSLSocketFactory to httpsURLConnection"),
                        null
                    )
                }
            }
        }

        /**
         * For tag "Net" and message "hi" this gives "Net: hi". A null tag drops the prefix, and a
         * null message becomes "<empty log>".
         */
        fun formatLog(tag: String?, message: String?): String {
            return "${if (tag == null) "" else "$tag: "}${message ?: "<empty log>"}"
        }

        /**
         * Unlike logDebug and logErrorIfEnabled, this writes whatever loggingEnabled says.
         */
        fun logInfo(message: String?) {
            Log.i("[myTarget]", formatLog(null, message))
        }

        /**
         * Selects with an empty column index array and turns every row into a DownloadWrapper,
         * keeping cursor order.
         */
        fun queryAll(request: QueryRequest): ArrayList<DownloadWrapper> {
            val rows = (request.query as CursorQuery).select(*IntArray(0))
            val result = arrayListOf<DownloadWrapper>()
            // The cursor is closed after the last row, and when reading a row fails.
            rows.cursor.use {
                // A fresh cursor sits at position -1, so the first step lands on row 0.
                // moveToPosition returns false once the next index is past the last row, and that
                // ends the loop.
                while (rows.cursor.moveToPosition(rows.cursor.position + 1)) {
                    val cursor = rows.cursor
                    result.add(CursorQuery.readRow(cursor).toDownloadWrapper())
                }
            }
            return result
        }

        fun CursorRow.toDownloadWrapper(): DownloadWrapper = DownloadWrapper(this)

        /**
         * Checks for a started session first, so a session that was never started reports that
         * error even if it is also finished. After that it applies checkNotFinished.
         */
        fun checkStarted(session: TaskRecord) {
            if (!session.started) {
                throw IllegalStateException("AdSession is not started")
            }
            checkNotFinished(session)
        }

        fun checkNotFinished(session: TaskRecord) {
            if (session.finished) {
                throw IllegalStateException("AdSession is finished")
            }
        }

        /**
         * Copies in 8 KiB chunks until read returns -1, writing only the len bytes actually read.
         * Neither stream is flushed or closed here.
         */
        fun copyStream(input: InputStream, output: OutputStream) {
            val buf = ByteArray(8*1024)
            var len: Int = -1

            while (input.read(buf).also({ len = it }) != -1) {
                output.write(buf, 0, len)
            }
        }

        /**
         * Debug-level counterpart of logErrorIfEnabled, gated by the same flag.
         */
        fun logDebug(tag: String?, message: String?) {
            if (!loggingEnabled) return
            Log.d("[myTarget]", formatLog(tag, message))
        }

        /**
         * Throws IllegalArgumentException, not NullPointerException, for a null value.
         */
        fun checkNotNull(value: Any?, message: String) {
            if (value == null) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Always writes the message and the exception's stack trace at error level under its own
         * tag.
         */
        fun logError(message: String?, e: Exception) {
            if (DebugFlags.enabled) {
                TextUtils.isEmpty(message)
            }
            Log.e("OMIDLIB", message, e)
        }

        var sdkReady = false

        /**
         * Gates logDebug and logErrorIfEnabled. It is false by default, so those calls print
         * nothing until it is set.
         */
        var loggingEnabled = false

        var debugEnabled = false

        /**
         * Filled in by initialize. It stays null until then, or if the service lookup returns
         * null.
         */
        var uiModeManager: UiModeManager? = null
        /**
         * Its initialized flag makes every initialize call after the first return early.
         */
        val initState = InitState()

        var logLevel = 2

        /**
         * Sets up shared state in a fixed order: settings observer, activity tracking, UI mode and
         * display info, the HDMI audio receiver, the context holder, and then foreground tracking.
         */
        fun initialize(context: Context) {
            val state = initState
            val appContext = context.applicationContext
            checkNotNull(appContext, "Application Context cannot be null")
            // The flag is set before any setup step runs, so any later call returns here.
            if (state.initialized) return else state.initialized = true
            val settingsManager = SettingsManager.getInstance()
            val settingsSource = w_2()
            // The no-argument Handler binds to the calling thread's Looper, so initialize must run
            // on a thread that has one.
            val handler = Handler()
            settingsManager.settingsObserver = SettingsObserver(handler, appContext, settingsSource, settingsManager)

            val activityTracker = ActivityTracker.instance
            // Lifecycle callbacks can only be registered on an Application. With any other context
            // type, both the tracker and the watcher registration are skipped.
            val application = appContext as? Application

            application?.registerActivityLifecycleCallbacks(activityTracker)

            uiModeManager = appContext.getSystemService("uimode") as UiModeManager?

            DisplayInfo.density = appContext.resources.displayMetrics.density
            DisplayInfo.windowManager = appContext.getSystemService("window") as WindowManager?

            val receiver = AudioPlugReceiver()
            // Registered on the application context, so it stays active beyond any single
            // Activity.
            appContext.registerReceiver(
                receiver
            , IntentFilter("android.media.action.HDMI_AUDIO_PLUG"))

            val contextHolder = ContextHolder.instance
            contextHolder.context = appContext.applicationContext

            val appState = AppStateManager.instance
            // Foreground tracking is set up only once, because started is set at the end of this
            // block.
            if (!appState.started) {
                val watcher = appState.stateWatcher
                application?.registerActivityLifecycleCallbacks(watcher)

                watcher.listener = appState
                watcher.active = true
                val processInfo = ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(processInfo)
                // Importance 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. A resumed
                // activity also counts as foreground.
                watcher.foreground = processInfo.importance == 100 || watcher.hasResumedActivity()
                // The initial state goes to the watcher's callback and is copied into appState, so
                // both start with the same value.
                watcher.onForegroundChanged(watcher.foreground)
                appState.foreground = watcher.foreground
                appState.started = true
            }
        }
    }

    abstract fun process(payload: Payload)

    abstract fun createNode(type: TypeKey): ContentNode

    override fun decodeNull() {}

    /**
     * Rejects a null observer, then calls subscribeActual. A NullPointerException passes through
     * unchanged. Any other throwable is reported to ErrorHandler and Plugins, then rethrown as the
     * cause of a new NullPointerException, so callers only ever get that one exception type from
     * here.
     */
    open fun subscribeObserver(observer: Observer<*>) {
        Objects.requireNonNull(observer, "observer is null")

        try {
            subscribeActual(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            ErrorHandler.report(e)
            Plugins.handle(e)

            val npe = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            npe.initCause(e)
            throw npe
        }
    }

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()

    /**
     * Uses the same wrapping as subscribeObserver, but failures are reported only to ErrorHandler,
     * not to Plugins.
     */
    open fun subscribeSingle(observer: SingleObserver) {
        Objects.requireNonNull(observer, "observer is null")
        try {
            subscribeSingleActual(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            ErrorHandler.report(e)
            val npe = NullPointerException("subscribeActual failed")
            npe.initCause(e)
            throw npe
        }
    }

    abstract fun subscribeActual(observer: Observer<*>)

    /**
     * Every primitive decode method in this class falls back to this unless a subclass overrides
     * it. The message names the concrete class.
     */
    open fun throwUntypedError(): Nothing = throw SerializationException(this::class.toString() + " can't retrieve untyped values")

    override fun endStructure(descriptor: SerialDescriptor) {}

    /**
     * Returns this instance, so nested structures are decoded by the same object and endStructure
     * has nothing to undo.
     */
    override fun beginStructure(descriptor: SerialDescriptor): AdNetwork = this

    override fun decodeFloat(): Float = throwUntypedError()
    override fun decodeDouble(): Double = throwUntypedError()

    override fun decodeBoolean(): Boolean = throwUntypedError()
    override fun decodeString(): String = throwUntypedError()
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = throwUntypedError()

    /**
     * Always true, so decodeNullableSerializableElement always takes the deserializer branch and
     * never reaches the decodeNull path.
     */
    override fun decodeNotNullMark(): Boolean = true

    override fun decodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: Deserializer<Any>, previousValue: Any?): Any? =
        if (deserializer.getDescriptor().isNullable() || decodeNotNullMark()) decodeSerializableValue(deserializer) else decodeNull().run { null }

    /**
     * Descriptor, index and previousValue are ignored; the deserializer reads straight from this
     * decoder.
     */
    override fun decodeSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<Any>, previousValue: Any?): Any? = decodeSerializableValue(deserializer)
    override fun decodeSerializableValue(deserializer: DeserializationStrategy<Any>): Any? = deserializer.deserialize(this)

    abstract fun subscribeSingleActual(observer: SingleObserver)

    override fun finishDecoding() {
    }

    /**
     * Delegates to the member itself, so a subclass can override this to change the overridden set
     * it records.
     */
    open fun setOverriddenMembers(member: Member, overridden: Collection<Member>) {
        member.setOverriddenDescriptors(overridden)
    }

    abstract fun handleMember(member: Member)

    /**
     * Wraps this source together with the scheduler in an ObservableObserveOn. A null scheduler
     * throws NullPointerException.
     */
    open fun <T> observeOn(scheduler: Scheduler): ObservableObserveOn<T> {
        Objects.requireNonNull(scheduler, "scheduler is null")
        return ObservableObserveOn(this, scheduler)
    }

    open fun <T> subscribeOn(scheduler: Scheduler): ObservableSubscribeOn<T> {
        Objects.requireNonNull(scheduler, "scheduler is null")
        return ObservableSubscribeOn(this, scheduler)
    }

    /**
     * Each element variant here discards descriptor and index and calls the matching value method.
     * Subclasses therefore only need to override the value methods.
     */
    override fun decodeShortElement(descriptor: StructureDescriptor, index: Int): Short = decodeShort()

    abstract override fun decodeShort(): Short
    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()
    abstract override fun decodeLong(): Long
    abstract override fun decodeInt(): Int
    override fun decodeCharElement(descriptor: StructureDescriptor, index: Int): Char = decodeChar()
    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()
    override fun decodeByteElement(descriptor: StructureDescriptor, index: Int): Byte = decodeByte()
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this
    override fun decodeDoubleElement(descriptor: StructureDescriptor, index: Int): Double = decodeDouble()
    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()
    abstract override fun decodeByte(): Byte

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

    override fun decodeChar(): Char {
        throwUntypedError()
    }

    /**
     * Looks up the element's own descriptor, but decodeInline returns this anyway, so inline
     * elements are read by the same decoder.
     */
    override fun decodeInlineElement(descriptor: StructureDescriptor, index: Int): Decoder {
        return decodeInline(descriptor.getElementDescriptor(index))
    }

    abstract fun findDeserializer(str: String, base: SerialModule?): DeserializationStrategy<*>
    abstract fun findSerializer(moduleBase: SerialModule, param: List<*>): Deserializer<*>
    abstract fun onFontLoaded(result: Typeface, isIconFontFile: Boolean)
    abstract fun createType(typekey: TypeKey): CommandState
    abstract fun resolveSection(
        pathMaker: SectionBase,
        appConfig: ViewConfig,
        environment: LayoutSpec,
        point: Context
    ): SectionBase
    abstract fun findValueSerializer(tapPromoHelper: Any, localeHelper: SerialModule): AdTemplateConfig
    abstract fun handleConflict(str1: Member, str2: Member)
    abstract fun setLayout(layout: Int)
    abstract fun fetch(layoutBehavior: Source, baseTemplate: Continuation2): Any?
}
