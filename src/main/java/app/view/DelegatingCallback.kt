/*
 * Adapts one object to many unrelated listener and callback interfaces. Each method casts the
 * captured target, and often the call argument, to the type that method expects and forwards the
 * call. The shared methods apply, execute and invoke branch on kind to pick a behaviour; the other
 * methods ignore kind. A target that does not match the interface an instance is used through
 * fails at the cast with a ClassCastException, so whoever constructs one must pair target and kind
 * with that use. No state is kept beyond the two constructor values.
 */
package app.view

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.datastore.preferences.protobuf.i1_2
import app.ads.RewardCallback
import app.analytics.MetricsHolder
import app.compat.ResultConsumer
import app.core.ActionListener
import app.crash.NativeComponent
import app.crash.NativeCrashCore
import app.db.Store
import app.events.Callback
import app.inject.Deferred
import app.inject.Provider
import app.input.InputContentInfo
import app.input.InputListener
import app.lazy.LazyFactory
import app.lock.SyncGuard
import app.media.Consumer
import app.media.ListenerSet
import app.meta.MetadataEntry
import app.metrics.BufferSink
import app.metrics.MetricsEvent
import app.metrics.MetricsSource
import app.parse.Parser
import app.player.PlayerInternal
import app.remote.RemoteResult
import app.sections.SectionTracker
import app.session.Session
import app.sync.Batch
import app.timing.Timing
import app.timing.TimingState
import app.ui.Dispatcher
import app.util.EventListeners
import app.util.MathUtils
import ad.view.SectionBase
import ad.view.SectionContent
import ad.view.SectionState
import component.registry.Registry
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.ironsource.ar
import com.ironsource.jd_2
import com.ironsource.jh_2
import com.ironsource.nd_2
import com.ironsource.rc_2
import com.ironsource.sc_2
import com.my.target.c1_2
import com.my.target.d8_2
import org.json.JSONArray

/**
 * One callback object for many listener types; [kind] selects the behaviour
 * where a method is shared, and [target] is the captured value it works on.
 */
class DelegatingCallback(val target: Any?, val kind: Int) :
    InputListener,
    ListenerSet.Event,
    PlayerInternal.Listener,
    Consumer,
    ActionListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    OnUserEarnedRewardListener,
    com.facebook.internal.m_2.a_2,
    SyncGuard.CriticalSection,
    EventListeners.Event,
    Timing.Converter,
    SectionTracker.Listener,
    ResultConsumer,
    MetricsSource,
    Deferred.Handler,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    com.ironsource.mediationsdk.p_2.c_2,
    sc_2,
    nd_2,
    com.my.target.r0_2.a_2,
    com.my.target.j0_2.b_2 {
    override fun a(enabled: Boolean): rc_2 = jh_2.b(target as jh_2, enabled)

    override fun accept(p0: Any?) {
        // Reports the captured exception, which may be null, to the Session.Listener passed in as
        // the argument.
        val exception = target as Exception?
        val callback = p0 as Session.Listener
        callback.onError(exception)
    }

    override fun apply(p0: Any?): Any? {
        // Kind 6 pairs the argument with an ActionListener target and kind 7 with a b_2 target.
        // Any other kind, unknown values included, falls to the else branch, which needs an
        // AppLovinNativeAdImpl target and a JSONArray argument.
        when (kind) {
            6 -> {
                val listener = target as ActionListener?
                val nativeAdImpl = p0 as tl_2?
                return com.applovin.impl.sdk.ad.b_2.C(listener, nativeAdImpl)
            }

            7 -> {
                val factory = target as com.applovin.impl.sdk.ad.b_2?
                val nativeAdImpl = p0 as tl_2?
                return com.applovin.impl.sdk.ad.b_2.D(factory, nativeAdImpl)
            }

            else -> {
                val nativeAdImpl = target as AppLovinNativeAdImpl?
                val nativeAdList = p0 as JSONArray?
                return AppLovinNativeAdImpl.a(nativeAdImpl, nativeAdList)
            }
        }
    }

    override fun register(handler: MetricsEvent?) {
        val log = target as MetricsHolder
        // Holding the holder's lock ties the source-type check to the registration, as long as
        // other code touching the source locks the same holder.
        synchronized(log) {
            // While the source is still a BufferSink, the handler is also kept in pendingHandlers.
            // It is registered with the current source in either case.
            if (log.source is BufferSink) log.pendingHandlers.add(handler)
            log.source.register(handler)
        }
    }

    override fun onCommitContent(
        inputContentInfoCompat: InputContentInfo,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        val host: View = target as View
        val sdk = Build.VERSION.SDK_INT
        var extras = opts
        // Flag 1 asks for a temporary read permission on the content URI
        if (sdk >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfoCompat.impl.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                // Returning false reports the content as not accepted, and nothing is delivered to
                // the view.
                return false
            }
            val contentInfo = inputContentInfoCompat.impl.inputContentInfo() as Parcelable?
            extras = if (opts == null) Bundle() else Bundle(opts)
            extras.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                contentInfo,
            )
        }
        val description = inputContentInfoCompat.impl.description
        val inputContentInfo: InputContentInfo.Impl = inputContentInfoCompat.impl
        val clip = ClipData(description, ClipData.Item(inputContentInfo.contentUri()))
        // API 31 and later use Api31Builder and older versions use LegacyBuilder, both built from
        // the same clip and constant.
        val builder: ContentPayload.Builder = if (sdk >= 31) {
            ContentPayload.Api31Builder(clip, 2)
        } else {
            ContentPayload.LegacyBuilder(clip, 2)
        }
        builder.setLinkUri(inputContentInfo.linkUri())
        builder.setExtras(extras)
        // The content counts as committed only when performReceiveContent returns null.
        return ViewSupport.performReceiveContent(host, builder.build()) == null
    }

    override fun onAvailable(provider: Provider) {
        val native0 = target as NativeCrashCore
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        // The provider's value, which may be null, replaces whatever componentRef held before.
        val existing = provider.get() as NativeComponent?
        native0.componentRef.set(existing)
    }

    override fun e(granted: Boolean) {
        val consent = target as String?
        if (granted) {
            // The target string is parsed only when consent is granted. Any Exception raised in
            // the block is swallowed, so a malformed string simply leaves this call with no
            // effect.
            try {
                with(Parser(consent)) {
                    // Name and string form are passed on only when both message and timestamp were
                    // parsed as non-null.
                    if (message != null && timestamp != null) i1_2.b0(name, this.toString())
                }
            } catch (ignored: Exception) {
            }
        }
    }

    override fun execute(): Any? {
        // Kind 12 returns the result of cleanUp on a Store target. Any other kind treats the
        // target as a Batch, schedules every entry loaded from its store with the value 1, and
        // returns null.
        when (kind) {
            12 -> {
                val instance = target as Store
                return instance.cleanUp()
            }
            else -> {
                val task = target as Batch
                for (entry in task.store.loadAll()) (task.scheduler).schedule(entry, 1)
                return null
            }
        }
    }

    /**
     * A non-null content that is not a SectionContent fails the cast before dispatch.
     */
    override fun onUpdate(
        sectionContent: SectionBase?,
        sectionState: SectionState?,
    ) {
        (target as Dispatcher).dispatch(sectionContent as SectionContent?, sectionState)
    }

    override fun invoke(p0: Any?) {
        // Kinds 2 and 4 call a method on a media listener passed as the argument. Kinds 15 and 16
        // hand the captured metadata or entry to a Registry.Listener argument.
        when (kind) {
            2 -> {
                val player = target as androidx.media3.common.v_2?
                val listener = p0 as androidx.media3.common.o_2.c_2
                listener.J(player)
            }
            4 -> {
                val listener = target as androidx.media3.common.x_2?
                (p0 as androidx.media3.common.o_2.c_2).k(listener)
            }
            15 -> {
                val metadata = target as Metadata?
                (p0 as Registry.Listener).onMetadata(metadata)
            }
            16 -> {
                val entry = target as MetadataEntry?
                (p0 as Registry.Listener).onEntry(entry)
            }
            else -> {
                p0 as Callback
            }
        }
    }

    override fun onConsentFormLoadFailure(formError: FormError) {
        (target as Function1<FormError, Unit>)(formError)
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (target as RewardCallback?)?.onReward(LazyFactory(rewardItem.type))
    }

    override fun then(task: Task<Any?>): Any? {
        val source = target as TaskCompletionSource<Any?>
        // A success copies the task's result into the captured source, and a failure copies its
        // exception. The try variants leave an already completed source unchanged. A task that is
        // neither successful nor carries an exception, such as a cancelled one, leaves the source
        // pending.
        if (task.isSuccessful) {
            source.trySetResult(task.result)
        } else if (task.exception != null) {
            source.trySetException(task.exception!!)
        }
        return null
    }

    override fun a() {
        val listener = target as d8_2
        val sliderListener = listener.R0
        // When the target's R0 is null nothing happens. Otherwise its visible card numbers and
        // context are handed to b.d on that value.
        if (sliderListener != null) {
            val visibleCardNumbers = listener.visibleCardNumbers
            val context = listener.context
            (sliderListener as c1_2.a_2).b.d(visibleCardNumbers, context)
        }
    }

    override fun a(iSDemandOnlyBannerLayout: jd_2?) {
        com.ironsource.sdk.controller.v_2.c(target as com.ironsource.sdk.controller.v_2?, iSDemandOnlyBannerLayout)
    }

    override fun then(result: Any?): Task<Any?> {
        val source = target as com.google.firebase.remoteconfig.internal.b_2.a_2?
        result as RemoteResult?
        val completed = Tasks.forResult<Any?>(source)
        return completed
    }

    override fun a(str: String?) {
        ar.b(target as kotlin.jvm.internal.f0_2?, str)
    }

    override fun toTargetTime(j: Long): Long {
        val result = target as TimingState
        // This scales a time in microseconds to a sample index. For example, j = 500000 at
        // sampleRate 48000 gives 24000.
        val timestamp = j * result.sampleRate / 1000000L
        val samples = result.totalSamples
        // The index is clamped into 0 to totalSamples - 1. With 10000 total samples, 24000 becomes
        // 9999, and a negative j becomes 0.
        val value = MathUtils.clamp(timestamp, 0L, samples - 1L)
        return value
    }
}
