/*
 * Decides whether Rate and Subscribe may show, from stored records and the user's subscription
 * state.
 */
package notification

import app.analytics.NotificationRepository
import app.analytics.UserSessionHandler
import notification2.NotificationDb
import user.isSubscribed

class NotificationShowResolver(
    val notificationRepository: NotificationRepository,
    val userRepository: UserSessionHandler
) {

    suspend fun isUserEligible(): Boolean {
        return try {
            userRepository.loadUserSettings().isSubscribed()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    // The wait grows with each show: three days, a week, two weeks, then never again.
    suspend fun hasWaitedLongEnough(notification: Notification, notificationDb: NotificationDb?): Boolean {
        // Saving the given notification here starts the wait from its date. The answer is "not
        // yet".
        if (notificationDb == null) {
            notificationRepository.insertNotification(notification)
            return false
        }

        val lastShown = notificationDb.date
        val strikesCount = notificationDb.showsCount

        // For example, with one show and a record dated eight days ago, this passes, since the
        // week limit is seven days.
        return when (strikesCount) {
            0 -> System.currentTimeMillis() - lastShown > NotificationTimes.THREE_DAYS_MILLIS
            1 -> System.currentTimeMillis() - lastShown > NotificationTimes.WEEK_MILLIS
            2 -> System.currentTimeMillis() - lastShown > NotificationTimes.TWO_WEEKS_MILLIS
            else -> false
        }
    }

    suspend fun shouldShowQuote(notificationDb: NotificationDb?): Boolean {
        // A stored record needs at least five tracks started. With no record, only the
        // subscription check applies.
        if (notificationDb != null && notificationDb.tracksStarted < 5) return false

        // Shows only to users who are not subscribed. A failed settings load counts as not
        // subscribed, so it shows.
        return !isUserEligible()
    }
}
