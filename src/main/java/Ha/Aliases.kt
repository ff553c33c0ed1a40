/*
 * Gives short names to Firebase Remote Config's settings builder and its minimum fetch interval,
 * and wraps a server date string in a reader that turns it into a Date.
 */
package Ha

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

// The decompiled code's name for Remote Config's settings builder.
typealias h_2 = FirebaseRemoteConfigSettings.Builder

/** minimumFetchIntervalInSeconds */
var FirebaseRemoteConfigSettings.Builder.a: Long
    get() = minimumFetchIntervalInSeconds
    set(value) { minimumFetchIntervalInSeconds = value }

/** A file's date as the server writes it ([app.date.ServerDate]), read by [ServerDateReader.a]. */
fun i(value: String) = ServerDateReader(app.date.ServerDate(value))

/**
 * Each read builds a fresh UTC formatter, so no formatter is shared between threads; text that
 * fails to parse yields the current time instead of an exception.
 */
class ServerDateReader(val date: app.date.ServerDate) {
    /** The date (yyyy-MM-dd HH:mm:ss, in UTC); now where it can't be read. */
    fun a(locale: java.util.Locale): java.util.Date =
        runCatching { java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.parse(date.value) }
            .getOrNull() ?: java.util.Date()
}
