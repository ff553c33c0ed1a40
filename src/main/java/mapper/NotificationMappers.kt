package mapper

import notification.Notification
import notification.NotificationType
import notification2.NotificationDb

/** The type a stored row holds (by ordinal); an unknown ordinal reads as None. */
fun NotificationDb.toNotificationType(): NotificationType =
    NotificationType.entries.getOrElse(notificationType) { NotificationType.None }

/** The notification a stored row holds. */
fun NotificationDb.toNotification(): Notification = Notification(
    notificationType = toNotificationType(),
    showsCount = showsCount,
    tracksStarted = tracksStarted,
    date = date,
    data = data,
    lessFrequently = lessOften,
    dontShowAgain = dontLetEmGoo,
)
