/*
 * Converts each Source into a new ConfigHolder and also serves as a Callback listener. A set of
 * stateless static helpers comes with it. The helpers map integer codes counted from 1 to names,
 * and parse name strings into codes as Enum.valueOf does. Others build layout parameters,
 * StringBuilders and maps from plain arguments, wire a consumer to a subscriber, and join strings
 * for log calls. No state is shared between members, and the helpers can be called in any order.
 */
package app.report

import android.text.TextUtils
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import cc.ConfigHolder

import cf.Transformer

import com.applovin.impl.sdk.n_2
import com.bytedance.sdk.component.adexpress.dynamic.eQG.SY
import com.google.android.gms.internal.ads.zzea
import com.ironsource.i9_2

import java.util.Collections
import java.util.Date
import java.util.HashMap

import sd.Callbacks
import sd.Logger2
import sd.Source
import lp.Consumer
import pp.Subscriber
import np.SubscriberWrapper
import cc.Callback

class ViewHelper(builder: Callback.Builder, f: Float) : Callbacks.Listener,
    Transformer<Source, ConfigHolder> {

    override fun apply(value: Source): ConfigHolder {
        // Every call wraps the given Source in a new holder; no result is cached.
        return ConfigHolder(value);
    }

    companion object {
        @JvmStatic
        fun describeFlexibility(i: Int): String {
            return when (i) {
                1 -> "INFLEXIBLE"
                2 -> "FLEXIBLE_UPPER_BOUND"
                3 -> "FLEXIBLE_LOWER_BOUND"
                else -> "null"
            }
        }

        /**
         * Unknown codes return the literal "null" instead of throwing.
         */
        @JvmStatic
        fun describeState(i: Int): String {
            return when (i) {
                1 -> "IDLE"
                2 -> "QUEUING"
                3 -> "QUEUED"
                4 -> "RUNNING"
                else -> "null"
            }
        }

        @JvmStatic
        fun compactionOf(s: String?): Int {
            if (s == null) {
                throw NullPointerException("Name is null")
            }
            // Case-sensitive: "auto" throws IllegalArgumentException. The results run from 1 for
            // AUTO to 4 for NUMERIC.
            return when (s) {
                "AUTO" -> 1
                "TEXT" -> 2
                "BYTE" -> 3
                "NUMERIC" -> 4
                else -> throw IllegalArgumentException(
                    "No enum constant com.google.zxing.pdf417.encoder.Compaction." + s
                )
            }
        }

        @JvmStatic
        fun toBit(i: Int): String {
            // Returns the code minus one as text, so 2 gives "1". Other codes throw
            // NullPointerException.
            return when (i) {
                1 -> "0"
                2 -> "1"
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun currentTime(): Long =
            Date().time
        @JvmStatic
        fun createLayoutParams(i: Int, i1: Int, i2: Int): RelativeLayout.LayoutParams {
            // i is the width and i1 the height. The rule i2 is added without an anchor view.
            val params = RelativeLayout.LayoutParams(i, i1)
            params.addRule(i2)
            return params
        }

        @JvmStatic
        fun appendItemCount(
            view: RecyclerView,
            builder: StringBuilder
        ): String {
            builder.append(view.E())
            return builder.toString()
        }

        @JvmStatic
        fun formatIntPair(s: String, i: Int, s1: String): String =
            s + i + s1

        /**
         * ("w=", 3, ", h=", 4, "") gives "w=3, h=4".
         */
        @JvmStatic
        fun formatFive(
            s: String,
            i: Int,
            s1: String,
            i1: Int,
            s2: String
        ): String = "$s$i$s1$i1$s2"

        @JvmStatic
        fun concatThree(s: String, s1: String, s2: String): String {
            return s + s1 + s2;
        }

        @JvmStatic
        fun concatFive(
            s: String,
            s1: String,
            s2: String,
            s3: String,
            s4: String
        ): String {
            return s + s1 + s2 + s3 + s4;
        }

        @JvmStatic
        fun appendTwo(builder: StringBuilder, s: String, s1: String): String {
            builder.append(s)
            builder.append(s1)
            return builder.toString()
        }

        @JvmStatic
        fun appendErrorMessage(e: Throwable, builder: StringBuilder): String {
            builder.append(e.message)
            return builder.toString()
        }

        @JvmStatic
        fun reportAndBuild(e: Exception, s: String): StringBuilder {
            // The exception is passed to i9_2.d().a before the new builder is created from s.
            i9_2.d().a(e)
            return StringBuilder(s)
        }

        @JvmStatic
        fun buildWithInt(s: String, i: Int, s1: String): StringBuilder =
            StringBuilder(s).append(i).append(s1)

        @JvmStatic
        fun buildFiveParts(
            s: String,
            i: Int,
            s1: String,
            i1: Int,
            s2: String
        ): StringBuilder = StringBuilder(s).append(i).append(s1).append(i1).append(s2);

        @JvmStatic
        fun buildTwo(s: String, s1: String): StringBuilder =
            StringBuilder(s).append(s1)
        /**
         * Each call wraps a new HashMap. Iterating over the result still requires synchronizing on
         * the returned map.
         */
        @JvmStatic
        fun newSyncMap(): MutableMap<Any, Any> =
            Collections.synchronizedMap(hashMapOf())
        @JvmStatic
        fun <T> createAndApply(
            consumer: Consumer<T>,
            subscriber: Subscriber<T>
        ): SubscriberWrapper<T> {
            // The wrapper is subscribed before it is returned, so events sent during subscribe
            // reach it before the caller holds it.
            val wrapper = SubscriberWrapper(consumer)
            subscriber.subscribe(wrapper)
            return wrapper
        }

        @JvmStatic
        fun throwUnsupported(i: Int, i1: Int, c: Class<*>) {
            // Ignores every argument and always throws.
            throw NullPointerException()
        }

        @JvmStatic
        fun putFourEntries(
            i: Int,
            map: HashMap<String, Int>,
            s: String,
            i1: Int,
            s1: String,
            i2: Int,
            s2: String,
            i3: Int,
            s3: String
        ) {
            // Note the order: i, which comes before the map, is the value for s. A later key equal
            // to an earlier one replaces its value.
            map[s] = i
            map[s1] = i1
            map[s2] = i2
            map[s3] = i3
        }

        @JvmStatic
        fun addRuleFromHash(s: String, i: Int, params: RelativeLayout.LayoutParams, i1: Int) {
            // The anchor id is the hashCode of s from index i onward; for example, ("@+id/x", 5)
            // uses the hash of "x". If i exceeds the length, substring throws.
            params.addRule(i1, s.substring(i).hashCode())
        }

        @JvmStatic
        fun logError(s: String, i: Int, s1: String) {
            Logger2.warn(s1, s + i)
        }

        @JvmStatic
        fun logEvent(s: String, s1: String, n: n_2, s2: String) {
            n.a(s2, s + s1)
        }

        @JvmStatic
        fun logWarning(s: String, s1: String, s2: String) {
            // The message is s1 followed by s, the reverse of the other helpers; ("b", "a") logs
            // "ab".
            zzea.zzf(s2, s1 + s)
        }

        @JvmStatic
        fun logThrowable(e: Throwable, builder: StringBuilder, s: String) {
            // A Throwable without a message appends "null" before the text is passed on with s.
            builder.append(e.message)
            android.support.v4.media.a_2.e0(s, builder.toString())
        }

        @JvmStatic
        fun isSameText(sy: SY, s: String): Boolean {
            // TextUtils.equals also returns true when both values are null.
            return TextUtils.equals(sy.NV().rMN(), s)
        }

        @JvmStatic
        fun describeBehavior(i: Int): String {
            return when (i) {
                1 -> "NON_BEHAVIORAL"
                2 -> "BEHAVIORAL"
                else -> "null"
            }
        }
    }

    /**
     * A value that is not a Callback throws ClassCastException; the class read after the cast is
     * discarded.
     */
    override fun invoke(value: Any) {
        (value as Callback).javaClass
    }


}
