/*
 * Reads the notification controller's current schedule mode and writes the matching switch values
 * into the view model's state, reversing the mapping FrequencySaver uses.
 */
package app.notifications

import com.torvitor.android.ui.screen.notifications.NotificationsViewModel
import notification.ScheduleAction

object ReminderFrequencyUpdater {
    suspend fun update(owner: NotificationsViewModel) {
        val mode = owner.notificationController.currentMode()

        val quotesChecked: Boolean
        val showLessChecked: Boolean

        // Each of the four modes assigns both flags, so both vals are set before use; e.g.
        // DisabledWithReduce gives quotes off and show less on.
        when (mode) {
            ScheduleAction.Daily -> {
                quotesChecked = true
                showLessChecked = false
            }
            ScheduleAction.ReduceFrequency -> {
                quotesChecked = true
                showLessChecked = true
            }
            ScheduleAction.Disabled -> {
                quotesChecked = false
                showLessChecked = false
            }
            ScheduleAction.DisabledWithReduce -> {
                quotesChecked = false
                showLessChecked = true
            }
        }

        owner.updateState(quotesChecked = quotesChecked, showLessChecked = showLessChecked)
    }
}
