/*
 * Adapts one owner object to many single-method callback interfaces; each override casts owner,
 * and often its argument, to the types that callback needs and forwards the call. Only apply,
 * updateRefreshRate, invoke and then branch on kind; the other methods ignore it. An instance
 * serves one callback, so owner's real type must match the method that will be called, or the cast
 * throws ClassCastException.
 */
package app.shared

import android.database.Cursor
import android.net.Uri
import android.view.Display
import android.view.View
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.media3.common.Metadata
import app.activityresult.ResultCallback
import app.analytics.AnalyticsLogger
import app.arch.Mapper
import app.binding.StartTestViewBinding
import app.callback.DeferredRunner
import app.callbacks.PlaybackAnalyticsListener
import app.codec.CodecDescriptor
import app.codec.CodecSelector
import app.engine.ImageFiles
import app.eventlog.DropReport
import app.eventstore.EventStore
import app.exoextractor.SeekHelper
import app.exoplayer.PlaybackPlayer
import app.exoplayer.PlayerEngine
import app.exoutil.ExoListenerRegistry
import app.exoutil.Logger2
import app.exoutil.ValueConsumer
import app.exovideo.LegacyFrameReleaseTimer
import app.extractor.BinarySeeker
import app.extractor.StreamInfo
import app.mediautil.LogUtil
import app.mediautil.MathUtil
import app.mediautil.MediaListenerRegistry
import app.sections.SectionHandler
import app.source.SourceEventRelay
import app.tasks.TaskUtils
import app.video.FrameReleaseTimer
import app.webbridge.PostedMessage
import app.webbridge.ReplyProxy
import app.webbridge.WebMessageRouter
import ad.view.SectionBase
import ad.view.SectionEvent
import ad.view.SectionLayout
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl_2
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.RacerAvatar
import com.car.sound.engines.simulator.driving.ui.fragment.StartTestFragment
import com.facebook.login.LoginClient
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.CountDownLatch

class CallbackRouter(
    val owner: Any?,
    val kind: Int
) : MediaListenerRegistry.Event,
    MediaListenerRegistry.FinishedEvent,
    CodecSelector.ScoreProvider,
    SourceEventRelay.Callback,
    FrameReleaseTimer.DisplayWatcher.Listener,
    BinarySeeker.TimestampConverter,
    Mapper,
    OnFailureListener,
    ResultCallback,
    LoginClient.c_2,
    EventStore.CursorMapper,
    ExoListenerRegistry.Event,
    ValueConsumer,
    SeekHelper.Converter,
    LegacyFrameReleaseTimer.DisplayWatcher.Listener,
    Continuation<Any?, Any?>,
    com.my.target.j0_2.b_2,
    com.my.target.k_2.a_2,
    WebMessageRouter.Listener {

    /**
     * Converts microseconds to a sample index by multiplying by sampleRate before dividing by one
     * million, so short times are not truncated to zero, then passes the result to MathUtil.clamp
     * with bounds 0 and totalSamples - 1. Example: 2,000,000 µs at 44,100 Hz gives 88,200.
     */
    override fun toAdjustedTime(timeUs: Long): Long {
        val streamInfo = owner as StreamInfo
        return MathUtil.clamp(timeUs * streamInfo.sampleRate / 1000000, 0L, streamInfo.totalSamples - 1)
    }

    /**
     * Hands the Exception stored as owner to the session's e method; the argument must be of that
     * session type.
     */
    override fun accept(drmSession: Any?) {
        val exc = owner as Exception
        (drmSession as com.google.android.exoplayer2.drm.e_2.a_2).e(exc)
    }

    /**
     * Kind 10 passes the payload to the native ad's static c and returns its result. Any other
     * kind treats owner as the event store and the argument as a cursor, reporting each row as
     * dropped with reason MESSAGE_TOO_OLD, using column 0 as the int and column 1 as the string,
     * then returns null; an empty cursor reports nothing.
     */
    override fun apply(obj: Any?): Any? {
        when (kind) {
            10 -> {
                val appLovinAdImpl = owner as AppLovinNativeAdImpl
                val payload = obj as tl_2
                return AppLovinNativeAdImpl.c(appLovinAdImpl, payload)
            }
            else -> {
                val store = owner as EventStore
                val cursor = obj as Cursor
                val encoding = EventStore.defaultEncoding
                while (cursor.moveToNext()) {
                    val i = cursor.getInt(0)
                    val string = cursor.getString(1)
                    store.recordDropped(i, DropReport.Reason.MESSAGE_TOO_OLD, string)
                }
                return null
            }
        }
    }

    /**
     * Scores 1 only when the codec's mimeType equals the format's sample MIME type n or its
     * fallback MIME type, and supportsFormat(format, false) also holds. A codec of the right type
     * that fails supportsFormat still scores 0.
     */
    override fun checkMatch(obj: Any?): Int {
        val format = owner as androidx.media3.common.h_2
        val codecInfo = obj as CodecDescriptor
        val pattern = CodecSelector.codecPattern
        val sampleMimeType = format.n
        val mimeType = codecInfo.mimeType
        val mismatch = !(mimeType == sampleMimeType || mimeType == CodecSelector.fallbackMimeType(format))
        return if (mismatch || !codecInfo.supportsFormat(format, false)) 0 else 1
    }

    /**
     * If the helper view in tracker.i is gone, it only logs. If the view's parent is null or
     * differs from the root view in tracker.h, it also unhooks the listener and clears the
     * reference. Both cases end by setting tracker.i to null. Only with a matching parent is
     * visibility acted on.
     */
    override fun c(visible: Boolean) {
        val tracker = owner as com.my.target.e_2
        val weakReference = tracker.i?.get() as com.my.target.k_2?
        val sb = StringBuilder()
        if (weakReference == null) {
            android.support.v4.media.a_2.e0("ViewabilityTracker", "help view is null")
        } else {
            val parent = weakReference.parent
            val weakReference2 = tracker.h
            val rootView = weakReference2?.get() as View?
            if (parent == null || parent != rootView) {
                android.support.v4.media.a_2.e0(
                    "ViewabilityTracker",
                    "onStateChanged viewParent is null or not equals to rootView"
                )
                weakReference.setStateChangedListener(null)
                tracker.i?.clear()
            } else {
                sb.append("onViewVisibilityChanged = ")
                sb.append(visible)
                android.support.v4.media.a_2.e0("ViewabilityTracker", sb.toString())
                val checkRunnable = tracker.e
                val handler = tracker.b
                // Becoming visible calls tracker.c() and posts the check runnable only while
                // tracker.f is set. Becoming hidden cancels that runnable and calls tracker.b with
                // false, 0f and the root view.
                if (visible) {
                    tracker.c()
                    if (tracker.f) {
                        handler.post(checkRunnable)
                        return
                    }
                    return
                }
                handler.cancel(checkRunnable)
                tracker.b(false, 0f, rootView)
                return
            }
        }
        tracker.i = null
    }

    /**
     * The owner cast only checks its type and throws if it is not AdChoicesDialog; the listener
     * receives eventTime wrapped in a new object through Q.
     */
    override fun applyFormat(events: Any?, eventTime: androidx.media3.common.g_2) {
        owner as AdChoicesDialog
        val listener = events as androidx.media3.common.o_2.c_2
        listener.Q(androidx.media3.common.o_2.b_2(eventTime))
    }

    /**
     * Kind 7 updates a FrameReleaseTimer and any other kind a LegacyFrameReleaseTimer, using the
     * same arithmetic: period = 1e9 / refresh rate, offset = 80% of the period. At 60 Hz that
     * gives 16,666,666 ns and 13,333,332 ns.
     */
    override fun updateRefreshRate(display: Display?) {
        when (kind) {
            7 -> {
                val releaseTimer = owner as FrameReleaseTimer
                if (display != null) {
                    releaseTimer.refreshPeriodNs = (1.0E9 / display.refreshRate.toDouble()).toLong()
                    releaseTimer.releaseOffsetNs = (releaseTimer.refreshPeriodNs * 80) / 100
                    return
                }
                LogUtil.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
                // With no display, both fields get the same fixed value instead of computed
                // timings.
                releaseTimer.refreshPeriodNs = -9223372036854775807L
                releaseTimer.releaseOffsetNs = -9223372036854775807L
            }
            else -> {
                val releaseTimer = owner as LegacyFrameReleaseTimer
                if (display != null) {
                    releaseTimer.refreshPeriodNs = (1.0E9 / display.refreshRate.toDouble()).toLong()
                    releaseTimer.releaseOffsetNs = (releaseTimer.refreshPeriodNs * 80) / 100
                    return
                }
                Logger2.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
                releaseTimer.refreshPeriodNs = -9223372036854775807L
                releaseTimer.releaseOffsetNs = -9223372036854775807L
            }
        }
    }

    override fun h(sectionBase: SectionBase, event: SectionEvent) {
        val handler = owner as SectionHandler
        handler.handle(sectionBase as SectionLayout, event)
    }

    /**
     * Notifies one listener with data taken from owner: kind 0 sends the state's parameters, 1
     * passes owner itself to H, 3 passes the metadata to B, 15 sends the engine's playlistInfo,
     * and any remaining kind sends the device info of the component listener's outer engine.
     */
    override fun invoke(player: Any?) {
        when (kind) {
            0 -> {
                val state = owner as PlaybackState
                (player as androidx.media3.common.o_2.c_2).n(state.parameters)
            }
            1 -> {
                val info = owner as androidx.media3.common.k_2
                (player as androidx.media3.common.o_2.c_2).H(info)
            }
            3 -> {
                val metadata = owner as Metadata
                (player as androidx.media3.common.o_2.c_2).B(metadata)
            }
            4 -> player as PlaybackAnalyticsListener
            15 -> {
                val engine = owner as PlayerEngine
                (player as PlaybackPlayer.Listener).onPlaylistInfoChanged(engine.playlistInfo)
            }
            else -> {
                val componentListener = owner as PlayerEngine.ComponentListener
                (player as PlaybackPlayer.Listener).onDeviceInfoChanged(componentListener.outer.deviceInfo)
            }
        }
    }

    /**
     * Acts only when result.b is -1. The avatar Uri is either a local copy of the picked data or
     * Uri.EMPTY. It then logs an import event, shows the Uri in the binding's image view and
     * stores the avatar and its path on the fragment. requireContext and binding!! throw if the
     * fragment is detached or has no binding.
     */
    override fun onActivityResult(obj: Any?) {
        val startTestFragment = owner as StartTestFragment
        val result = obj as ActivityResult
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        val flag = StartTestFragment.DEFAULT_FLAG
        if (result.b == -1) {
            val intent = result.c
            val data = intent?.data
            val data2 = data
            val buffer = ByteArray(1024)
            // A missing data Uri makes data2!! throw, and the catch turns that into a null stream,
            // the same result as a missing context or content resolver.
            try {
                val it = startTestFragment.context
                if (it != null) {
                    val contentResolver = it.contentResolver
                    inputStream = if (contentResolver != null) {
                        contentResolver.openInputStream(data2!!)
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                inputStream = null
            }
            val imageUri = if (inputStream == null) {
                Uri.EMPTY
            } else {
                val context = startTestFragment.context
                if (context == null) {
                    Uri.EMPTY
                } else {
                    // The picked image is copied into a local file, whose Uri is used. A copy that
                    // fails is printed and leaves no picture, as a stream that could not be
                    // opened; both streams are closed either way.
                    val file = ImageFiles.create(context)
                    try {
                        outputStream = FileOutputStream(file)
                        // Copies in 1024-byte chunks until read returns 0 or less; a stream at its
                        // end returns -1.
                        while (true) {
                            val i = inputStream.read(buffer)
                            if (i <= 0) break
                            outputStream.write(buffer, 0, i)
                        }
                        Uri.fromFile(file)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                        Uri.EMPTY
                    } finally {
                        inputStream.close()
                        outputStream?.close()
                    }
                }
            }
            val context = startTestFragment.requireContext()
            AnalyticsLogger.logEvent(context, "import_success_user_avatar", null, 12)
            // The id is the current millisecond time narrowed to Int, which keeps only its low 32
            // bits.
            val racerAvatar = RacerAvatar(
                System.currentTimeMillis().toInt(),
                R.drawable.default_avatar_racer,
                imageUri.path,
                "local"
            )
            val binding = startTestFragment.binding!! as StartTestViewBinding
            val image = binding.iv
            val request = com.bumptech.glide.b_2.e(image.context).f()
            val builderA = request.E(imageUri)
            // Uris with the android.resource scheme go through request.y wrapping builderA; other
            // Uris use builderA as is. B then targets the image view.
            val builderY = if ("android.resource" == imageUri.scheme) {
                request.y(builderA)
            } else {
                builderA
            }
            builderY.B(image)
            startTestFragment.selectedAvatar = racerAvatar
            startTestFragment.racer.racerAvatar.uri = imageUri.path
            startTestFragment.racer.racerAvatar.dataLocation = "local"
        }
    }

    /**
     * Any failure runs the pending action, if one is set, and then clears it, so further failures
     * do nothing until a new action is stored. The exception itself is not inspected.
     */
    override fun onFailure(exc: Exception) {
        val deferredRunner = owner as DeferredRunner
        val deferredAction = deferredRunner.pendingAction
        deferredAction?.run()
        deferredRunner.pendingAction = null
    }

    /**
     * Passes every part of the posted web message unchanged to the bridge interface held as owner.
     */
    override fun onPostMessage(
        webView: WebView,
        compatMessage: PostedMessage,
        uri: Uri,
        isGesture: Boolean,
        returnValue: ReplyProxy
    ) {
        (owner as WebViewBridgeInterface).onHandleCallback(webView, compatMessage, uri, isGesture, returnValue)
    }

    /**
     * Kind 20 counts the latch down whatever the task's outcome. Other kinds copy the outcome into
     * the completion source: the result on success, otherwise the exception if there is one. The
     * trySet calls do nothing on a source that is already complete, and a failed task with no
     * exception leaves the source untouched. The method always returns null.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            20 -> {
                val countDownLatch = owner as CountDownLatch
                val executor = TaskUtils.callbackExecutor
                countDownLatch.countDown()
            }
            else -> {
                val taskCompletionSource = owner as TaskCompletionSource<Any?>
                val executor = TaskUtils.callbackExecutor
                if (task.isSuccessful) {
                    taskCompletionSource.trySetResult(task.getResult() as Any?)
                    return null
                }
                if (task.exception != null) {
                    taskCompletionSource.trySetException(task.exception!!)
                    return null
                }
            }
        }
        return null
    }
}
