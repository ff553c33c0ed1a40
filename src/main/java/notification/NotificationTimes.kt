/*
 * Day spans in milliseconds. The trailing L makes each product a Long.
 */
package notification

object NotificationTimes {
    const val THREE_DAYS_MILLIS: Long = 3 * 24 * 60 * 60 * 1000L
    const val WEEK_MILLIS: Long = 7 * 24 * 60 * 60 * 1000L
    const val TWO_WEEKS_MILLIS: Long = 14 * 24 * 60 * 60 * 1000L
}
