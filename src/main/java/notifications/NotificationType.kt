package notifications

/** The in-app notifications' kinds under the name ShowNotificationTask gives them. */
typealias NotificationType = notification.NotificationType
