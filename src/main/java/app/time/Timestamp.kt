package app.time

import java.util.Calendar
import java.util.Date
import java.util.Locale

/** A moment in [seconds] since the epoch (declared nowhere; written from app.mediaplayer.StreakCalendar, its caller). */
class Timestamp(val seconds: Long) {

    /** The moment as a Date, read through [locale]'s calendar. */
    fun toDate(locale: Locale): Date = Calendar.getInstance(locale).apply { timeInMillis = seconds * 1000 }.time
}
