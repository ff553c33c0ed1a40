/*
 * Restores the reminder controls from stored alarm data: whether an alarm is set drives the
 * checkbox, and the stored time fills hour and minute.
 */
package app.weeklyprogress

import com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class WeeklyStatsLoader(private val viewModel: WeeklyProgressViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val shouldAdd =viewModel.alarmController.isAlarmSet()
        val endDate =   viewModel.alarmController.repository.alarmTime
        // Reads the stored week range once
        val range = endDate.first()

        // Because first() suspends for the flow's first value, this update runs only after one is
        // emitted.
        viewModel.updateState(
            hour = range.hour,
            minute = range.minute,
            reminderChecked = shouldAdd
        )
    }
}
