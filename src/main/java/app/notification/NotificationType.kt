package app.notification

/** The in-app notifications' kinds under the name CheckNotificationRate gives them. */
typealias NotificationType = notification.NotificationType
