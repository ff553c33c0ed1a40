/*
 * Reads whether the alarm is set, together with the stored alarm time, and copies both into the
 * view model's state.
 */
package app.notifications

import com.torvitor.android.ui.screen.notifications.NotificationsViewModel
import kotlinx.coroutines.flow.first

object ReminderTimeLoader {
    suspend fun load(owner: NotificationsViewModel) {
        val isOn = owner.alarmController.isAlarmSet()
        // first() suspends until the flow emits, then takes only that one value.
        val time = owner.alarmController.repository.alarmTime.first()
        owner.updateState(
            reminderChecked = isOn,
            hour = time.hour,
            minute = time.minute,
        )
    }
}
