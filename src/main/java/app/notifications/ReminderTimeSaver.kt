/*
 * Sets the alarm and records the outcome in the view model's state.
 */
package app.notifications

import com.torvitor.android.ui.screen.notifications.NotificationsViewModel

object ReminderTimeSaver {
    suspend fun save(owner: NotificationsViewModel, hour: Int, minute: Int) {
        // If setAlarm throws, the reminder switch is turned off and the stored hour and minute are
        // left as they were; the picker closes in both cases.
        runCatching {
            owner.alarmController.setAlarm(hour, minute)
        }.onSuccess {
            owner.updateState(reminderChecked = true, showTimePicker = false, hour = hour, minute = minute)
        }.onFailure {
            owner.updateState(reminderChecked = false, showTimePicker = false)
        }
    }
}
