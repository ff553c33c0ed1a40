package mapper

import notification.Notification
import notification.NotificationType
import notification2.NotificationDb

/** The type a stored row is for: the row keeps the type's position in [NotificationType]. */
fun NotificationDb.toNotificationType(): NotificationType = NotificationType.entries[notificationType]

fun NotificationDb.toNotification(): Notification = Notification(
    notificationType = toNotificationType(),
    showsCount = showsCount,
    tracksStarted = tracksStarted,
    date = date,
    data = data,
    lessFrequently = lessOften,
    dontShowAgain = dontLetEmGoo,
)
