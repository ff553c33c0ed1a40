/*
 * Converts the shown month into the epoch-second timestamp of its first day and starts the fetch
 * in the view model's scope without waiting.
 */
package app.trackprogress.monthly

import androidx.lifecycle.viewModelScope
import com.torvitor.android.ui.screen.trackprogress.monthly.MonthlyProgressViewModel
import db.CalendarState
import db.*
import kotlinx.coroutines.launch

class LoadMonthProgressJob(
    val state: CalendarState,
    val viewModel: MonthlyProgressViewModel
) {
    fun run() {
        val month = state.g().yearMonth
        val firstDayOfMonth = month.atDay(1)
        // No time zone is applied, e.g. epoch day 3 gives 3 * 86400 = 259200.
        val timestamp = firstDayOfMonth.toEpochDay() * 86400

        viewModel.viewModelScope.launch {
            FetchMonthProgressJob(viewModel, timestamp).run()
        }
    }
}
