/*
 * Holds one notification's type, show and track counters, timestamp and opt-out flags. The
 * one-argument constructor builds a fresh record with zeroed counters.
 */
package notification

data class Notification(
    val notificationType: NotificationType,
    val showsCount: Int,
    val tracksStarted: Int,
    val date: Long,
    val data: String,
    val lessFrequently: Boolean,
    val dontShowAgain: Boolean
) {

    constructor(notificationType: NotificationType) : this(
        notificationType = notificationType,
        showsCount = 0,
        tracksStarted = 0,
        date = System.currentTimeMillis(),
        data = "",
        lessFrequently = false,
        dontShowAgain = false
    )

    companion object {

        val EMPTY = Notification(NotificationType.None)

        // These defaults take their date when the companion is first initialised, not when they
        // are used.
        val DAILY_QUOTE = Notification(NotificationType.DailyQuote)
        val DAILY_SETTINGS = Notification(NotificationType.DailySettings)
    }
}
