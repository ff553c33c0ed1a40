/*
 * Schedules the reminder alarm and mirrors the outcome in the view model state, closing the time
 * picker in both outcomes.
 */
package app.weeklyprogress

import com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel
import kotlinx.coroutines.CoroutineScope

class WeeklyRangeUpdater(
    private val viewModel: WeeklyProgressViewModel,
    private val rangeStart: Int,
    private val rangeEnd: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            viewModel.alarmController.setAlarm(rangeStart, rangeEnd)
        }.onSuccess {
            // Runs only if setAlarm returns without throwing; rangeStart is stored as the hour and
            // rangeEnd as the minute.
            viewModel.updateState(
                hour = rangeStart,
                minute = rangeEnd,
                reminderChecked = true,
                showTimePicker = false
            )
        }.onFailure {
            viewModel.updateState(
                reminderChecked = false,
                showTimePicker = false
            )
        }
    }
}
