/*
 * Maps the two notification switches to a ScheduleAction and hands it to the view model's
 * notification controller.
 */
package app.notifications

import com.torvitor.android.ui.screen.notifications.NotificationsViewModel
import notification.ScheduleAction

object FrequencySaver {
    suspend fun save(owner: NotificationsViewModel, quotesChecked: Boolean, showLessChecked: Boolean) {
        val shouldNotShowReminder = !quotesChecked
        val shouldReduceReminder = showLessChecked

        // Quotes unchecked means disabled, and show less adds reduce; e.g. quotes off with show
        // less on gives DisabledWithReduce, both on gives ReduceFrequency, and quotes on alone
        // gives Daily.
        val action = when {
            shouldNotShowReminder && shouldReduceReminder -> ScheduleAction.DisabledWithReduce
            shouldNotShowReminder && !shouldReduceReminder -> ScheduleAction.Disabled
            !shouldNotShowReminder && shouldReduceReminder -> ScheduleAction.ReduceFrequency
            else -> ScheduleAction.Daily
        }

        owner.notificationController.handleNotification(action)
    }
}
