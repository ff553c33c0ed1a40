/*
 * Turns the stored DailyQuote record's two opt-out flags into a ScheduleAction, and writes an
 * action back as flags. currentMode and handleNotification both read every stored record and fall
 * back to the DAILY_QUOTE default when none has type DailyQuote, so a first call still works.
 * recordShown bumps the show count and stamps the time on whatever notification it is given. Every
 * write passes the whole updated record to insertNotification.
 */
package notification

import app.analytics.NotificationRepository
import mapper.toNotification
import mapper.toNotificationType

class NotificationScheduler(
    val notificationRepository: NotificationRepository,
    val notificationShowResolver: NotificationShowResolver,
) {

    suspend fun currentMode(): ScheduleAction {
        val existingNotifications = notificationRepository.getAllNotifications()

        // With no stored record both flags are false, so the result is Daily.
        val dailyNotification = existingNotifications.find { it.toNotificationType() == NotificationType.DailyQuote }?.toNotification() ?: Notification.DAILY_QUOTE

        // Each flag pair picks one action. For example, dontShowAgain true and lessFrequently
        // false gives Disabled, and handleNotification maps each action back to the same pair.
        return when {
            dailyNotification.dontShowAgain && dailyNotification.lessFrequently -> ScheduleAction.DisabledWithReduce
            dailyNotification.dontShowAgain  && !dailyNotification.lessFrequently -> ScheduleAction.Disabled
            !dailyNotification.dontShowAgain && dailyNotification.lessFrequently -> ScheduleAction.ReduceFrequency
            else -> ScheduleAction.Daily
        }
    }

    suspend fun recordShown(notification: Notification) {
        // Setting tracksStarted to 0 restarts the count that shouldShowQuote compares against 5.
        val updatedNotification = notification.copy(
            showsCount = notification.showsCount + 1,
            tracksStarted = 0,
            date = System.currentTimeMillis()
        )
        notificationRepository.insertNotification(updatedNotification)
    }


    suspend fun handleNotification(action: ScheduleAction) {
        val existingNotifications = notificationRepository.getAllNotifications()

        val dailyNotification = existingNotifications.find {
            it.toNotificationType() == NotificationType.DailyQuote
        }?.toNotification() ?: Notification.DAILY_QUOTE

        when (action) {
            ScheduleAction.Daily -> {
                val updatedNotification = dailyNotification.copy(
                    date = System.currentTimeMillis(),
                    lessFrequently = false,
                    dontShowAgain = false
                )
                notificationRepository.insertNotification(updatedNotification)
            }

            // Unlike Daily, this branch also counts a show.
            ScheduleAction.ReduceFrequency -> {
                val updatedNotification = dailyNotification.copy(
                    showsCount = dailyNotification.showsCount + 1,
                    date = System.currentTimeMillis(),
                    lessFrequently = true,
                    dontShowAgain = false
                )
                notificationRepository.insertNotification(updatedNotification)
            }

            // Both disabling branches keep the stored date and showsCount unchanged.
            ScheduleAction.Disabled -> {
                val updatedNotification = dailyNotification.copy(
                    lessFrequently = false,
                    dontShowAgain = true
                )
                notificationRepository.insertNotification(updatedNotification)
            }

            ScheduleAction.DisabledWithReduce -> {
                val updatedNotification = dailyNotification.copy(
                    lessFrequently = true,
                    dontShowAgain = true
                )
                notificationRepository.insertNotification(updatedNotification)
            }
        }
    }
}
