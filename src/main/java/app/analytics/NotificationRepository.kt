/*
 * Reads all stored notifications, and persists a Notification by converting it into a
 * NotificationDb row before handing it to NotificationDao.
 */
package app.analytics

import notification.Notification
import notification2.NotificationDao
import notification2.NotificationDb

class NotificationRepository(private val dao: NotificationDao) {

    suspend fun getAllNotifications() = dao.getAll()
    suspend fun insertNotification(notification: Notification) {
        // notificationType is stored as its enum ordinal, so reordering its constants changes the
        // number written for the same type. Its order value is copied alongside it.
        val notificationDb = NotificationDb(
            notificationType = notification.notificationType.ordinal,
            order = notification.notificationType.order,
            showsCount = notification.showsCount,
            tracksStarted = notification.tracksStarted,
            date = notification.date,
            data = notification.data,
            lessOften = notification.lessFrequently,
            dontLetEmGoo = notification.dontShowAgain,
            )
            dao.insert(notificationDb)
    }
}
