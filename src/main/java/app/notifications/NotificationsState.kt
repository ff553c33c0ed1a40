/*
 * Holds the notifications screen's switches, reminder time and picker visibility, plus the handler
 * that takes its view events.
 */
package app.notifications

data class NotificationsState(
    val reminderChecked: Boolean,
    val showTimePicker: Boolean,
    val hour: Int,
    val minute: Int,
    val quotesChecked: Boolean,
    val shouldShowFrequencySwitch: Boolean,
    val showLessChecked: Boolean,
    val eventHandler: (viewEvent: Any) -> Unit,
)
