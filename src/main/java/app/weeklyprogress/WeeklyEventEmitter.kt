package app.weeklyprogress

import com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel
import events.navigationEvents
import kotlinx.coroutines.CoroutineScope
import app.main.MainRoute
import navigation.NavigateEvent
import navigation.NavigationOptions

/**
 * Sends the user from the weekly view to the monthly progress screen.
 */
class WeeklyEventEmitter(private val viewModel: WeeklyProgressViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Emits the event on the view model's navigation events stream.
        viewModel.navigationEvents().emit(NavigateEvent(MainRoute.MONTHLY_PROGRESS, NavigationOptions(0)))
    }
}
