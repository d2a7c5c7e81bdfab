/*
 * Provides a one-entry extractor list and a set of stateless static helpers. Integer codes counted
 * from 1 map to names, flags or other codes. Name strings map back to codes, following the same
 * conventions as Enum.valueOf. Billing results and other objects are built from plain arguments,
 * and strings are joined for log calls. Nothing is stored between calls, so no call order is
 * required.
 */
package app.report

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.util.Log

import androidx.fragment.app.Fragment

import com.android.billingclient.api.BillingResult
import com.applovin.impl.pc_2
import com.applovin.impl.mediation.g_2
import com.applovin.impl.sdk.n_2
import com.applovin.impl.sj_2
import com.google.android.gms.internal.ads.zzea
import com.mbridge.msdk.foundation.same.report.k_2
import com.mbridge.msdk.foundation.tools.af_2

import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

import g3.ExtractorEntryImpl

import ordinals.Ordinals

import s2.ExtractorEntry
import s2.ExtractorsProvider

import sd.Logger2

class ReportHelper : ExtractorsProvider {
    companion object {
        @JvmStatic
        fun logError(s: String, s1: String, s3: String) {
            // The tag is the last parameter, and the message is s followed by s1.
            Logger2.warn(s3, s + s1)
        }

        @JvmStatic
        fun describeUriError(i: Int): String = when (i) {
            1 -> "INTERNAL"
            2 -> "URI_INVALID"
            3 -> "URI_UNRECOGNIZED"
            else -> throw NullPointerException()
        }

        /**
         * Unknown stages return the literal "null", whereas describeUriError throws for unknown
         * codes.
         */
        @JvmStatic
        fun describeStage(i: Int): String = when (i) {
            1 -> "INITIALIZE"
            2 -> "RESOURCE_CACHE"
            3 -> "DATA_CACHE"
            4 -> "SOURCE"
            5 -> "ENCODE"
            6 -> "FINISHED"
            else -> "null"
        }

        @JvmStatic
        fun describeStatus(i: Int): String = when (i) {
            1 -> "OK"
            2 -> "BAD_CONFIG"
            3 -> "AUTH_ERROR"
            else -> "null"
        }

        /**
         * Matching is case-sensitive, so "l" throws IllegalArgumentException. The results 1 to 4
         * follow the order L, M, Q, H.
         */
        @JvmStatic
        fun errorCorrectionLevelOf(s: String?): Int {
            if (s == null) {
                throw NullPointerException("Name is null")
            }
            return when (s) {
                "L" -> 1
                "M" -> 2
                "Q" -> 3
                "H" -> 4
                else -> throw IllegalArgumentException(
                    "No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel." + s
                )
            }
        }

        @JvmStatic
        fun _values(): IntArray =
            Ordinals.of(8)

        /**
         * Only 4 and 6 give true. Any other value, including one outside the stage range, gives
         * false without throwing.
         */
        @JvmStatic
        fun isTerminal(i: Int): Boolean =
            i == 6 || i == 4

        /**
         * Swaps each pair of codes: 1 gives 1, 2 gives 0, 3 gives 3 and 4 gives 2. Other codes
         * throw.
         */
        @JvmStatic
        fun toCode(i: Int): Int = when (i) {
            1 -> 1
            2 -> 0
            3 -> 3
            4 -> 2
            else -> throw NullPointerException()
        }

        /**
         * Together with isActive below: code 1 sets neither flag, 2 only this one, 3 only
         * isActive, and 4 both.
         */
        @JvmStatic
        fun isEnabled(i: Int): Boolean = when (i) {
            1 -> false
            2 -> true
            3 -> false
            4 -> true
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun isActive(i: Int): Boolean = when (i) {
            1 -> false
            2 -> false
            3 -> true
            4 -> true
            else -> throw NullPointerException()
        }



        /**
         * Returns the code minus one, so 5 gives 4L. Codes outside 1 to 5 throw
         * NullPointerException.
         */
        @JvmStatic
        fun toDuration(i: Int): Long = when (i) {
            1 -> 0L
            2 -> 1L
            3 -> 2L
            4 -> 3L
            5 -> 4L
            else -> throw NullPointerException()
        }

        /**
         * Evaluates as (i * i1) / i2 + i3 with truncating division, so 7, 3, 2, 1 gives 21 / 2 =
         * 10, plus 1 = 11. An i2 of zero throws ArithmeticException, and the product can overflow
         * before the division.
         */
        @JvmStatic
        fun computeRatio(i: Int, i1: Int, i2: Int, i3: Int): Int =
            i * i1 / i2 + i3
        @JvmStatic
        fun buildBillingResult(i: Int, s: String): BillingResult {
            val builder = BillingResult.newBuilder()
            builder.setResponseCode(i)
            builder.setDebugMessage(s)
            return builder.build()
        }

        @JvmStatic
        fun buildTimedItem(unit: TimeUnit, l: Long, s: String): sj_2 {
            return sj_2.a(s, unit.toMillis(l))
        }

        @JvmStatic
        fun buildReport(s: String): k_2 {
            return k_2.a_2(s).a()
        }

        @JvmStatic
        fun formatFragment(s: String, fragment: Fragment, s1: String): String =
            "$s$fragment$s1"

        @JvmStatic
        fun formatFile(s: String, file: File): String =
            "$s$file"

        @JvmStatic
        fun formatClass(s: String, c: Class<*>): String =
            "$s$c"

        @JvmStatic
        fun concatStrings(s: String, s1: String): String =
            "$s$s1"

        @JvmStatic
        fun appendLong(builder: StringBuilder, l: Long, c: Char): String {
            builder.append(l)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun appendString(builder: StringBuilder, s: String, c: Char): String {
            builder.append(s)
            builder.append(c)
            return builder.toString()
        }

        /**
         * The map is a mutable HashMap, so the caller may add further entries, unlike
         * Collections.singletonMap.
         */
        @JvmStatic
        fun singletonMap(s: String, s1: String): HashMap<String, String> =
            hashMapOf(s to s1)
        @JvmStatic
        fun addUnderline(
            builder: SpannableStringBuilder,
            i: Int,
            i1: Int,
            i2: Int
        ) {
            // i and i1 are the start and end offsets, and i2 holds the span flags. An out-of-range
            // pair makes setSpan throw.
            builder.setSpan(UnderlineSpan(), i, i1, i2)
        }

        @JvmStatic
        fun appendAdLog(
            logger: g_2,
            builder: StringBuilder,
            s: String,
            bundle: Bundle,
            sdkLogger: n_2,
            s1: String
        ) {
            // The parts go in this order: the value from g_2.c, then s, then the bundle's
            // toString. The joined text is passed along with s1.
            builder.append(g_2.c(logger))
            builder.append(s)
            builder.append(bundle)
            sdkLogger.d(s1, builder.toString())
        }

        @JvmStatic
        fun appendClassName(c: Class<*>, builder: StringBuilder, s: String) {
            builder.append(c.name)
            builder.append(s)
        }

        /**
         * Ignores every argument and always throws.
         */
        @JvmStatic
        fun throwNull(value: Any?, i: Int, i1: Int, i2: Int) {
            throw NullPointerException()
        }

        @JvmStatic
        fun logDebugMessage(s: String, i: Int, s1: String) {
            zzea.zzf(s1, s + i)
        }

        @JvmStatic
        fun logMessage(s: String, s1: String, s3: String) {
            pc_2.d(s3, s + s1)
        }

        @JvmStatic
        fun logDebug(s: String, s1: String, s3: String, s4: String) {
            // Log.d takes its tag from the last parameter, s4.
            Log.d(s4, s + s1 + s3)
        }

        @JvmStatic
        fun logInfo(s: String, s1: String, s3: String) {
            af_2.b(s3, s + s1)
        }
    }

    /**
     * Each call builds a new entry with argument 0.
     */
    override fun createExtractors(): Array<ExtractorEntry> {
        return arrayOf<ExtractorEntry>(
            ExtractorEntryImpl(0)
        )
    }

}
