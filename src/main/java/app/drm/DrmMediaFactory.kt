/*
 * Bundles several player-side factories with a set of stateless static helpers. Playlist parsing
 * is passed to PlaylistParser. DRM acquisition tries a FrameworkMediaDrm for the given scheme.
 * Extractor creation hands out a one-element array. The companion helpers turn small integer
 * codes, counted from 1, into names or other integers. They also join strings for log calls and
 * fill bundles, maps and lists that the caller passes in. No member keeps state between calls, so
 * the helpers can be called in any order.
 */
package app.drm

import android.graphics.Color
import android.media.UnsupportedSchemeException
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.util.Pair
import com.applovin.impl.pc_2
import com.google.android.exoplayer2.drm.DummyExoMediaDrm
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.gms.ads.internal.zzu
import com.google.android.gms.dynamic.IObjectWrapper
import com.ironsource.sdk.utils.Logger
import com.mbridge.msdk.c.g_2
import com.mbridge.msdk.c.h_2
import com.mbridge.msdk.foundation.controller.c_2
import com.mbridge.msdk.foundation.tools.af_2
import gc.DrmInitException
import hc.Extractor
import hc.ExtractorsFactory
import kc.ExtractorImpl
import cc.Callback
import sd.Callbacks
import sd.Logger2
import tc.PlaylistParser
import tc.PlaylistProvider
import u1.LogUtil
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import nm.BooleanProvider

class DrmMediaFactory(id: Int, p: Callback.Builder, flag: Boolean) :
    Callbacks.Listener,
    ExoMediaDrm.Provider, ExtractorsFactory, PlaylistProvider {
    companion object {

        @JvmStatic
        fun logWarn(s: String, i: Int, tag: String) {
            Log.w(tag, s + i)
        }

        /**
         * Accepts only codes 1 to 9. Any other code, including 0, throws NullPointerException
         * instead of returning a fallback name.
         */
        @JvmStatic
        fun describeLoadError(i: Int): String = when (i) {
            1 -> "INTERNAL"
            2 -> "INTERNET_UNAVAILABLE"
            3 -> "NETWORK_FAILURE"
            4 -> "NO_AD_FOUND"
            5 -> "SESSION_NOT_STARTED"
            6 -> "SERVER_ERROR"
            7 -> "ASSET_DOWNLOAD_FAILURE"
            8 -> "BANNER_DISABLED"
            9 -> "BANNER_VIEW_IS_DETACHED"
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun describeShowError(i: Int): String = when (i) {
            1 -> "INTERNAL"
            2 -> "SESSION_NOT_STARTED"
            3 -> "AD_ALREADY_VISIBLE"
            4 -> "INTERNET_UNAVAILABLE"
            5 -> "PRESENTATION_FAILURE"
            6 -> "NO_CACHED_AD"
            7 -> "BANNER_DISABLED"
            8 -> "BANNER_VIEW_IS_DETACHED"
            else -> throw NullPointerException()
        }

        /**
         * Unlike the load and show tables, an unknown code here returns the literal text "null"
         * rather than throwing.
         */
        @JvmStatic
        fun describeChangeState(i: Int): String = when (i) {
            1 -> "NONE"
            2 -> "ADDING"
            3 -> "REMOVING"
            else -> "null"
        }

        @JvmStatic
        fun describeAdType(i: Int): String = when (i) {
            1 -> "MRAID"
            2 -> "HTML"
            3 -> "VAST"
            4 -> "UNKNOWN"
            else -> "null"
        }

        @JvmStatic
        fun describeClickPreference(i: Int): String = when (i) {
            1 -> "CLICK_PREFERENCE_EMBEDDED"
            2 -> "CLICK_PREFERENCE_NATIVE"
            else -> "null"
        }

        /**
         * This is the lowercase form of describeAdType for codes 1 to 4, but an unknown code
         * throws instead of giving "null".
         */
        @JvmStatic
        fun adTypeName(i: Int): String = when (i) {
            1 -> "mraid"
            2 -> "html"
            3 -> "vast"
            4 -> "unknown"
            else -> throw NullPointerException()
        }

        /**
         * Maps codes 1 to 9 onto a sparse set of integers; for example, 3 gives 5 and 8 gives 36.
         * Anything outside 1 to 9 throws NullPointerException.
         */
        @JvmStatic
        fun mapAdTypeToCode(i: Int): Int = when (i) {
            1 -> 0
            2 -> 1
            3 -> 5
            4 -> 6
            5 -> 7
            6 -> 8
            7 -> 16
            8 -> 36
            9 -> 37
            else -> throw NullPointerException()
        }

        /**
         * Same shape for codes 1 to 8: 4 gives 25 and 8 gives 37. Any other code throws
         * NullPointerException.
         */
        @JvmStatic
        fun mapAdTypeToFlag(i: Int): Int = when (i) {
            1 -> 0
            2 -> 7
            3 -> 8
            4 -> 25
            5 -> 33
            6 -> 34
            7 -> 36
            8 -> 37
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun sum(i: Int, i1: Int, i2: Int, i3: Int): Int =
            i + i1 + i2 + i3

        /**
         * Long.hashCode XORs the high and low 32 bits, so l = 5, i = 2, i1 = 3 gives (5 + 2) * 3 =
         * 21. Int overflow wraps silently.
         */
        @JvmStatic
        fun hashCombine(l: Long, i: Int, i1: Int): Int =
            (l.hashCode() + i) * i1

        @JvmStatic
        fun singleStringBundle(s: String, s1: String): Bundle {
            val bundle = Bundle()
            bundle.putString(s, s1)
            return bundle
        }

        // Reads the wrapper binder and releases the parcel afterwards.
        @JvmStatic
        fun readObjectWrapper(parcel: Parcel): IObjectWrapper? {
            // The caller gives up the parcel here: once this returns, the parcel must not be read
            // or recycled again.
            val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
            parcel.recycle()
            return wrapper
        }

        @JvmStatic
        fun resolveSetting(provider: h_2): g_2? =
            provider.b(c_2.m().k())

        // The first argument is the builder's initial capacity, not appended text.
        @JvmStatic
        fun buildWithCapacity(i: Int, s: String, i1: Int): String =
            StringBuilder(i).append(s).append(i1).toString()

        /**
         * Uses the runtime class of the boxed value, so classNameWith(3, "!") gives
         * "java.lang.Integer!".
         */
        @JvmStatic
        fun classNameWith(number: Number, s: String): String =
            number.javaClass.name + s

        @JvmStatic
        fun concatFour(s: String, s1: String, s2: String, s3: String): String =
            StringBuilder(s).append(s1).append(s2).append(s3).toString()

        /**
         * Appends to the caller's builder in place, so the returned text also contains whatever
         * the builder already held.
         */
        @JvmStatic
        fun appendThree(builder: StringBuilder, s: String, s1: String, s2: String): String {
            builder.append(s)
            builder.append(s1)
            builder.append(s2)
            return builder.toString()
        }

        /**
         * The list is appended through its toString, so null adds "null" and a list of a and b
         * adds "[a, b]".
         */
        @JvmStatic
        fun appendList(builder: StringBuilder, list: List<*>?, c: Char): String {
            builder.append(list)
            builder.append(c)
            return builder.toString()
        }

        /**
         * i, i1 and i2 are the red, green and blue values for key s, and i3 to i5 are the values
         * for s1. Color.rgb packs them with full alpha. If s equals s1, the second color replaces
         * the first.
         */
        @JvmStatic
        fun putTwoColors(
            i: Int,
            i1: Int,
            i2: Int,
            map: HashMap<String, Int>,
            s: String,
            i3: Int,
            i4: Int,
            i5: Int,
            s1: String
        ) {
            map[s] = Color.rgb(i, i1, i2)
            map[s1] = Color.rgb(i3, i4, i5)
        }

        @JvmStatic
        fun putCurrentTime(bundle: Bundle, s: String) {
            bundle.putLong(s, zzu.zzB().currentTimeMillis())
        }

        @JvmStatic
        fun logAppLovin(s: String, i: Int, s1: String) {
            pc_2.d(s1, s + i)
        }

        /**
         * The last parameter is passed first, and the message is s followed by s1; logInfo below
         * keeps the same order.
         */
        @JvmStatic
        fun logPair(s: String, s1: String, s2: String) {
            LogUtil.log(s2, s + s1)
        }

        @JvmStatic
        fun logInfo(s: String, s1: String, s2: String, s3: String) {
            Logger.i(s3, s + s1 + s2)
        }

        @JvmStatic
        fun addPair(
            s: String,
            s1: String,
            list: ArrayList<Pair<String, String>>
        ) {
            list.add(Pair<String, String>(s, s1))
        }

        @JvmStatic
        fun logThrowable(e: Throwable, builder: StringBuilder, s: String) {
            // A Throwable without a message appends the text "null".
            builder.append(e.message)
            af_2.a(s, builder.toString())
        }

        @JvmStatic
        fun getBooleanOrThrow(
            provider: BooleanProvider.Provider,
            i: Int,
            s: String
        ): Boolean = provider.isSet(i)

        @JvmStatic
        fun jsonBooleanEquals(
            obj: JSONObject,
            s: String,
            b: Boolean?
        ): Boolean {
            // b must not be null, because !! throws NullPointerException. optBoolean yields false
            // for a missing key, so passing false matches an absent key.
            return b!! == obj.optBoolean(s)
        }
    }

    /**
     * Passes the three arguments straight through; a ParseException from the parser reaches the
     * caller unchanged.
     */
    @Throws(PlaylistParser.ParseException::class)
    override fun parsePlaylist(s: String, z: Boolean, z1: Boolean): MutableList<*> {
        return PlaylistParser.parse(s, z, z1)
    }

    // Any failure to create the framework DRM falls back to a dummy instance.
    override fun acquireExoMediaDrm(uuid: UUID): ExoMediaDrm {
        try {
            return FrameworkMediaDrm(uuid)
        } catch (e: UnsupportedSchemeException) {
            DrmInitException(e)
        } catch (e: Exception) {
            DrmInitException(e)
        }
        // The uuid is included so that each fallback can be matched to the scheme that failed.
        Logger2.error("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid.")
        return DummyExoMediaDrm()
    }

    /**
     * Each call builds a new ExtractorImpl, so no extractor instance is shared between callers.
     */
    override fun createExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(
            ExtractorImpl()
        )
    }

    /**
     * Any value that is not a Callback throws ClassCastException; the class read after the cast is
     * discarded.
     */
    override fun invoke(value: Any) {
        (value as Callback).javaClass
    }


}
