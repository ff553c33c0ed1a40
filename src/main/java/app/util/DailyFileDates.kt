/*
 * Turns a server timestamp into a weekday-and-date label in the given locale.
 */
package app.util

import app.date.ServerDate
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The day of a daily file as the home card shows it, such as "Monday, 5 May"; as given when unreadable. */
fun ServerDate.parseDailyFileDate(locale: Locale, timeZone: TimeZone): String {
    // Parsing uses Locale.US so the pattern reads the same on any device, and both formats use
    // timeZone.
    val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { this.timeZone = timeZone }
    val date = runCatching { parser.parse(value) }.getOrNull() ?: return value
    return SimpleDateFormat("EEEE, d MMMM", locale).apply { this.timeZone = timeZone }.format(date)
}
