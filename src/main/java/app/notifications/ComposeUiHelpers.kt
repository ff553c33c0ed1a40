package app.notifications

/** The notification settings screen's events, handled by NotificationsViewModel. */
sealed class ComposeUiHelpers {
    /** The time picker closed without a time. */
    object TimePickerCancelled : ComposeUiHelpers()

    /** The reminder switch: on asks for a time, off stops the reminder. */
    data class ReminderSwitch(val checked: Boolean) : ComposeUiHelpers()

    /** The daily quotes switch. */
    data class QuotesSwitch(val checked: Boolean) : ComposeUiHelpers()

    /** The "less often" switch of the daily quotes. */
    data class ShowLessSwitch(val checked: Boolean) : ComposeUiHelpers()
}

/** The reminder time picked. */
data class SetTime(val hour: Int, val minute: Int) : ComposeUiHelpers()
