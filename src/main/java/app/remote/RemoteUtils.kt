/*
 * Turns a settings JSON object into a settings record, with defaults and an expiry time, and
 * builds a Profile from a JSON response. It lazily creates one shared token manager under a lock,
 * and updates a card drawable and its padding from the card's flags. The companion holds
 * standalone helpers: a binary search over newline-separated byte rules, hex and UTF-8 conversion
 * to byte strings, piecewise-linear interpolation and a one-segment Path. Several interface
 * members do nothing, return null or a constant, or throw UnsupportedOperationException, so
 * callers reach real behaviour only through the members that have bodies.
 */
package app.remote

import I7.H_2
import I7.u_2
import R3.G_2
import android.graphics.Path
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.cardview.widget.CardView
import c1.k_2
import c3.y_2
import com.facebook.Profile
import e3.F_2
import e3.p_2
import e3.z_2
import java.nio.charset.StandardCharsets
import kotlin.coroutines.h_2
import stream.buffer.j_2
import stream.buffer.x_2
import o0.I_2
import o0.P_2
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.ILoggerFactory
import s7.d_2
import s7.g_2
import s7.m_2
import s7.r_2
import w.b_2 as WidgetMath
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * kind is read only by toString, so one instance can fill every implemented interface whatever its
 * kind.
 */
class RemoteUtils(val kind: Int) : ComposeUiHelpers, h_2, d9.a_2, p_2, ea.c_2, ka.b_2, y2.b_2, P_2, ILoggerFactory, s7.c_2, H_2 {

    /**
     * The "features" object is required, and getJSONObject throws JSONException when it is
     * missing, while the other keys fall back to defaults. A missing "session" falls back to an
     * empty object, so the custom event limit becomes 8.
     */
    @Throws(JSONException::class)
    override fun b(remote: RemoteUtils, json: JSONObject): ka.a_2 {
        val logging = if (json.has("session")) {
            json.getJSONObject("session").optInt("max_custom_exception_events", 8)
        } else {
            JSONObject().optInt("max_custom_exception_events", 8)
        }

        // Missing feature keys default to collect_reports true, and collect_anrs and
        // collect_build_ids false.
        val features = json.getJSONObject("features")
        val featureFlagData =
            G_2(
                features.optBoolean("collect_reports", true),
                features.optBoolean("collect_anrs", false),
                features.optBoolean("collect_build_ids", false)
            )
        val session =
            A.N0_2(logging)
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        // An explicit expires_at wins; otherwise the expiry is cache_duration seconds from now,
        // e.g. the default 3600 gives now plus 3,600,000 ms.
        val expiresAtMillis =
            if (json.has("expires_at")) {
                json.optLong("expires_at")
            } else {
                cacheDuration.toLong() * 1000L + System.currentTimeMillis()
            }
        return ka.a_2(
            expiresAtMillis,
            session,
            featureFlagData,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    override fun a() {
    }

    override fun d(): String? {
        return null
    }

    /**
     * e, o and f always throw, so this class must not be used where those operations are reached.
     */
    override fun e() {
        throw UnsupportedOperationException()
    }

    override fun o(i: Int, i1: Int): F_2 {
        throw UnsupportedOperationException()
    }

    override fun f(z: z_2) {
        throw UnsupportedOperationException()
    }

    override fun k(p0: String, p1: Long) {
    }

    override fun n(): String {
        return "ig_refresh_token"
    }

    override fun h(): String {
        return "refresh_access_token"
    }

    /**
     * A null json or id only logs a warning, and no Profile is built or passed on.
     */
    override fun i(json: JSONObject?) {
        val id = json?.optString("id")
        if (json == null || id == null) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }
        val linkUriString = json.optString("link")
        // The null fallback leaves the picture Uri null when profile_picture is absent.
        val pictureUriString = json.optString("profile_picture", null)
        val profile = Profile(
            id,
            json.optString("first_name"),
            json.optString("middle_name"),
            json.optString("last_name"),
            json.optString("name"),
            if (linkUriString != null) Uri.parse(linkUriString) else null,
            if (pictureUriString != null) Uri.parse(pictureUriString) else null
        )
        g_2.f.z().a(profile, true)
    }

    override fun m(h: d9.h_2): Any? {
        return null
    }

    /**
     * The bundle is ignored; the only effect is a debug log, written when debug logging is enabled
     * for that tag.
     */
    override fun j(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun c(s: String): oe.a_2 {
        return qe.b_2.d
    }

    override fun g(m: m_2) {
        Log.e("Profile", m.toString() + "Got unexpected exception: ")
    }

    override fun l(l: Long, k: k_2, b: c1.b_2): I_2 {
        return o0.G_2(A9.a_2.i(0L, l))
    }

    companion object {

        // Binary search over newline-separated rules for the one matching the labels from labelIndex on.
        @JvmStatic
        fun findMatchingRule(pattern: ByteArray, patternLabels: Array<ByteArray>, labelIndex: Int): String? {
            // pattern must hold rules sorted bytewise, each ending in '\n', including the last. An
            // empty pattern skips the loop and returns null.
            var low = 0
            var high = pattern.size
            while (low < high) {
                // Back up to the newline before the midpoint.
                var mid = (low + high) / 2
                // mid may step back to -1 when the midpoint lies in the first rule, which makes
                // start 0.
                while (mid > -1 && pattern[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val start = mid + 1

                // Find the end of this rule.
                var end = 1
                // end starts at 1 because every rule has at least one byte before its newline.
                while (pattern[start + end] != '\n'.code.toByte()) {
                    end++
                }
                val lineEnd = start + end
                val publicSuffixLength = lineEnd - start

                var compareResult: Int
                var currentLabel = labelIndex
                var expectDot = false
                var labelByteIndex = 0
                var publicSuffixByteIndex = 0
                while (true) {
                    val labelByte = if (expectDot) {
                        expectDot = false
                        '.'.code
                    } else {
                        // Masking with 0xff compares bytes as unsigned values, matching how the
                        // rules are sorted.
                        patternLabels[currentLabel][labelByteIndex].toInt() and 0xff
                    }
                    val publicSuffixByte = pattern[start + publicSuffixByteIndex].toInt() and 0xff
                    compareResult = labelByte - publicSuffixByte
                    if (compareResult != 0) break

                    publicSuffixByteIndex++
                    labelByteIndex++
                    if (publicSuffixByteIndex == publicSuffixLength) break
                    // While the current label still has bytes, keep comparing without moving to
                    // the next label.
                    if (patternLabels[currentLabel].size != labelByteIndex) continue
                    if (currentLabel == patternLabels.size - 1) break
                    // Move on to the next label, comparing the separating dot first.
                    currentLabel++
                    expectDot = true
                    // -1 because the dot step below still increments it, so the next label is read
                    // from index 0.
                    labelByteIndex = -1
                }

                // A negative result means the labels sort before this rule, so the search keeps
                // the half before mid. A positive one skips past this rule's newline.
                if (compareResult < 0) {
                    high = mid
                } else if (compareResult > 0) {
                    low = lineEnd + 1
                } else {
                    // Equal so far: compare the remaining lengths.
                    val publicSuffixBytesLeft = publicSuffixLength - publicSuffixByteIndex
                    // Example: labels ["co","uk"] against rule "co.uk" match on c, o, '.', u, k;
                    // both sides then have 0 bytes left, so "co.uk" is returned.
                    var labelBytesLeft = patternLabels[currentLabel].size - labelByteIndex
                    for (i in currentLabel + 1 until patternLabels.size) {
                        labelBytesLeft += patternLabels[i].size
                    }
                    if (labelBytesLeft < publicSuffixBytesLeft) {
                        high = mid
                    } else if (labelBytesLeft > publicSuffixBytesLeft) {
                        low = lineEnd + 1
                    } else {
                        return String(pattern, start, publicSuffixLength, StandardCharsets.UTF_8)
                    }
                }
            }

            return null
        }

        @JvmStatic
        fun String.decodeHex(): j_2 {
            // An odd length throws IllegalArgumentException before anything is allocated.
            require(length % 2 == 0) { "Unexpected hex string: $this" }

            val result = ByteArray(length / 2)
            // Each output byte joins two input chars: char 2i shifted left by 4 plus char 2i+1, so
            // a 6-char string gives 3 bytes.
            for (i in result.indices) {
                val d1 = ne.b_2.a(this[i * 2]) shl 4
                val d2 = ne.b_2.a(this[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return j_2(result)
        }

        @JvmStatic
        fun String.encodeUtf8(): j_2 {
            // Kotlin's toByteArray encodes as UTF-8, and the source string is also stored on the
            // result.
            val byteString = j_2(toByteArray())
            byteString.i = this
            return byteString
        }

        @JvmStatic
        fun isNotClassFile(file: x_2): Boolean {
            // The suffix check ignores case, so names ending in ".CLASS" also return false.
            return !file.b().endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        fun interpolate(
            value: Float,
            x: FloatArray,
            y: FloatArray
        ): Float {
            // The curve is applied to the magnitude and the sign is put back afterwards, so
            // negative inputs mirror positive ones.
            val sign = sign(value)
            val x_value = abs(value)
            // binarySearch needs x sorted ascending; a hit returns y at that index directly.
            var i = x.binarySearch(x_value)
            val result: Float
            if (i >= 0) {
                result = sign * y[i]
            } else {
                // A miss returns -(insertion point) - 1; adding 1 and negating recovers the
                // insertion point, and n is the index just below it.
                i++
                val insertion = -i
                val n = insertion - 1

                // Beyond the last x the result is the slope from the origin to the last point
                // times the signed value: x=[1,2], y=[10,30] and value 4 give 60.
                result = if (n >= x.size - 1) {
                    // Past the table: extend the last point's ratio linearly.
                    val denom = x[x.size - 1]
                    if (denom == 0.0f) {
                        0.0f
                    } else {
                        y[x.size - 1] / denom * value
                    }
                } else {
                    var x0 = 0.0f
                    var y0 = 0.0f
                    val x1: Float
                    val y1: Float
                    // Below x[0] the segment starts at the origin: with x=[1,2] and y=[10,30], 0.5
                    // gives 5.
                    if (n == -1) {
                        x1 = x[0]
                        y1 = y[0]
                        x0 = 0.0f
                        y0 = 0.0f
                    } else {
                        x0 = x[n]
                        x1 = x[insertion]
                        y0 = y[n]
                        y1 = y[insertion]
                    }

                    // Equal x values give t 0, so the result is y0 and no division by zero occurs.
                    // Otherwise value -1.5 over x=[1,2], y=[10,30] gives t 0.5, then 20, then -20.
                    val t = if (x0 == x1) {
                        0.0f
                    } else {
                        (x_value - x0) / (x1 - x0)
                    }
                    // Clamping keeps the result between the two table points.
                    val fraction = max(0.0f, min(1.0f, t))
                    val output = (y1 - y0) * fraction + y0
                    sign * output
                }
            }
            return result
        }

        @JvmStatic
        fun buildLinePath(sx: Float, sy: Float, ex: Float, ey: Float) = Path().apply {
            moveTo(sx, sy)
            lineTo(ex, ey)
        }
    }

    /**
     * Locks this instance, the same monitor that v uses when creating the manager.
     */
    @Synchronized
    fun u(): I7.m_2 {
        val result: I7.m_2?
        val currentAccessToken: u_2? =
            I7.x_2.b(r_2.b())
        result = if (currentAccessToken == null) {
            I7.m_2.d.E()
        } else {
            currentAccessToken.e
        }
        return result
    }

    fun v(): d_2 {
        // The first check skips the lock once the shared manager exists. The check inside the lock
        // keeps racing callers from building two.
        var accessTokenManager: d_2? = d_2.g
        if (accessTokenManager == null) {
            synchronized(this) {
                accessTokenManager = d_2.g
                if (accessTokenManager == null) {
                    val localBroadcastManager =
                        D2.c_2.a(r_2.a())
                    val sharedPreferences = r_2.a()
                        .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                    y_2()
                    val tokenCache = jd.b_2()
                    // The cache gets the shared preferences before the manager is built around it.
                    tokenCache.d = sharedPreferences

                    val created =
                        d_2(
                            localBroadcastManager,
                            tokenCache
                        )
                    d_2.g = created
                    accessTokenManager = created
                }
            }
        }
        // The value is non-null here because it was either read non-null or just assigned.
        return accessTokenManager!!
    }

    /**
     * The delegate is changed only when e or either card flag differs, which avoids needless
     * invalidations. After changing, b(null) and invalidateSelf make it redraw.
     */
    fun x(r: x4.r_2, e: Float) {
        val delegate = r.e as w.a_2
        val cardView = r.i as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        if (e != delegate.e || delegate.f != useCompatPadding || delegate.g != preventCornerOverlap) {
            delegate.e = e
            delegate.f = useCompatPadding
            delegate.g = preventCornerOverlap
            delegate.b(null)
            delegate.invalidateSelf()
        }

        // Without compat padding, all four sides are zero.
        if (!cardView.useCompatPadding) {
            r.k(0, 0, 0, 0)
        } else {
            val compatPadding = r.e as w.a_2
            // ceil rounds fractional padding up to whole pixels, e.g. 3.2 becomes 4.
            val vertical =
                ceil(
                    WidgetMath.b(
                        compatPadding.e,
                        compatPadding.a,
                        cardView.preventCornerOverlap
                    )
                ).toInt()
            val horizontal =
                ceil(
                    WidgetMath.a(
                        compatPadding.e,
                        compatPadding.a,
                        cardView.preventCornerOverlap
                    )
                ).toInt()
            // The horizontal amount goes to the first and third arguments, and the vertical amount
            // to the second and fourth.
            r.k(horizontal, vertical, horizontal, vertical)
        }
    }

    /**
     * Only kind 16 has a custom name; every other kind uses the default Any.toString.
     */
    override fun toString(): String {
        return when (kind) {
            16 -> "RectangleShape"
            else -> super.toString()
        }
    }

}
