/*
 * Sends one event asking for the side route RATE_DAY_SCORE, with the given page as its string
 * argument, through the view model's events channel.
 */
package app.progress.detail

import app.main.SideRoute
import app.ui.color.NavigationOptions as PageOptions
import app.ui.color.NavigateWithArgument as SidePageEvent
import com.torvitor.android.ui.screen.trackprogress.detail.ProgressDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class ShowPageLambda(
    val viewModel: ProgressDetailViewModel,
    val page: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // For example, page 3 goes out as the argument "3"; negative values are passed on
        // unchanged.
        viewModel.events.send(
            element = SidePageEvent(
                destination = SideRoute.RATE_DAY_SCORE,
                argument = page.toString(),
                builder = PageOptions(1)
            )
        )
    }
}
