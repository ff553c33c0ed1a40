package app.weeklyprogress

import com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel
import flows.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class WeeklyStatsLoader(private val viewModel: WeeklyProgressViewModel) {

    /**
     * Reads the add-dare flag and the stored week range, then pushes both into the view model
     * state in one update.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val shouldAdd =viewModel.weekRangeStore.shouldAddDare()
        // The range is read with first(), so later changes to the store are not picked up here.
        val endDate =   viewModel.weekRangeStore.preferences.local.store.observe()
        // Reads the stored week range once
        val range = MappedFlow(endDate, 10).first()

        viewModel.updateState(
            startDate = range.start.toInt(),
            endDate = range.end.toInt(),
            shouldAddDare = shouldAdd
        )
    }
}
