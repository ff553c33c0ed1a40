/*
 * Emits one plain navigation event, with no path arguments, to the monthly progress route through
 * the view model's navigation events.
 */
package app.weeklyprogress

import com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel
import w2.k as navigationEvents
import kotlinx.coroutines.CoroutineScope
import app.main.MainRoute
import app.ui.color.Navigate as NavigateEvent
import app.ui.color.NavigationOptions

class WeeklyEventEmitter(private val viewModel: WeeklyProgressViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.navigationEvents().emit(NavigateEvent(MainRoute.MONTHLY_PROGRESS, NavigationOptions(0)))
    }
}
