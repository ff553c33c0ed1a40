/*
 * Sends one navigation event to the main monthly-progress route through the view model's events
 * channel; LoadProgressLambda launches it in viewModelScope once a delete succeeds, so it runs
 * after that state update.
 */
package app.progress.detail

import app.main.MainRoute
import app.nav.NavArgumentBuilder
import app.ui.color.Navigate as NavigationEvent
import com.torvitor.android.ui.screen.trackprogress.detail.ProgressDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class ClearProgressLambda(val viewModel: ProgressDetailViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.send(
            element = NavigationEvent(
                destination = MainRoute.MONTHLY_PROGRESS,
                builder = { NavArgumentBuilder(13)(it) }
            )
        )
    }
}
