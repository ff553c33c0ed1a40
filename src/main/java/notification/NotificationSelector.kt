/*
 * Returns the first of Rate and Subscribe, in enum order, whose show rule passes, merged with any
 * stored counters and flags. If neither passes, it returns EMPTY. It reads through the scheduler's
 * repository and resolver.
 */
package notification

import mapper.toNotificationType

class NotificationSelector(
    private val owner: NotificationScheduler,
) {

    suspend fun select(): Notification {
        val existingNotifications = owner.notificationRepository.getAllNotifications()

        val candidateNotifications = listOf(
            Notification(NotificationType.Rate),
            Notification(NotificationType.Subscribe)
        ).sortedBy { it.notificationType }

        for ((defaultNotification, maybeStored) in candidateNotifications.map { notification ->
            notification to existingNotifications.find { it.toNotificationType() == notification.notificationType }
        }) {
            // Checking Rate with no stored record also inserts a default one and reports it not
            // eligible.
            val isEligible = when (defaultNotification.notificationType) {

                NotificationType.Rate -> owner.notificationShowResolver.hasWaitedLongEnough(defaultNotification, maybeStored)

                NotificationType.Subscribe -> owner.notificationShowResolver.shouldShowQuote(maybeStored)

                else -> false
            }

            if (isEligible) {
                // The stored showsCount and flags carry over, while date and tracksStarted come
                // from the fresh candidate.
                return defaultNotification.copy(
                    showsCount = maybeStored?.showsCount ?: 0,
                    tracksStarted = defaultNotification.tracksStarted,
                    date = defaultNotification.date,
                    lessFrequently = maybeStored?.lessOften ?: false,
                    dontShowAgain = maybeStored?.dontLetEmGoo ?: false
                )
            }
        }

        return Notification.EMPTY
    }
}
