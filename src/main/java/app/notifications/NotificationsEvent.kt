/*
 * Names the two actions a notification row can send.
 */
package app.notifications

/** The notifications screen's actions (app.home.EventLambda). */
enum class NotificationsEvent {
    Edit,
    Delete,
}
