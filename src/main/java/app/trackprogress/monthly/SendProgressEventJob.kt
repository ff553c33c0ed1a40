/*
 * Emits a navigation event to the progress-detail route on what c0_2.k returns for the view model.
 * Because emit suspends, run must be called from a coroutine.
 */
package app.trackprogress.monthly

import app.main.SideRoute
import app.ui.color.NavigateWithArgument as ColorEvent
import app.ui.color.NavigationOptions as ColorEventArgs
import com.torvitor.android.data.source.newtwork.response.UserProgress
import com.torvitor.android.ui.screen.trackprogress.monthly.MonthlyProgressViewModel
import w2.c0_2

class SendProgressEventJob(
    val viewModel: MonthlyProgressViewModel,
    val progress: UserProgress
) {
    suspend fun run() {
        // The date goes as its decimal string, e.g. 259200 becomes "259200".
        c0_2.k(viewModel).emit(
            value = ColorEvent(
                destination = SideRoute.PROGRESS_DETAIL,
                argument = progress.date.toString(),
                builder = ColorEventArgs(1)
            )
        )
    }
}
