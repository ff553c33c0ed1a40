package datetime

import java.util.Calendar
import java.util.Date
import java.util.Locale

/** A moment given in epoch milliseconds. */
class MillisDate(private val millis: Long) {
    /** The moment as a Date, through the calendar of [locale]. */
    fun toDate(locale: Locale): Date = Calendar.getInstance(locale).apply { timeInMillis = millis }.time
}
