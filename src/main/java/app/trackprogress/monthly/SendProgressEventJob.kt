package app.trackprogress.monthly

import app.main.SideRoute
import app.ui.color.ColorEvent
import app.ui.color.ColorEventArgs
import com.torvitor.android.data.source.newtwork.response.UserProgress
import com.torvitor.android.ui.screen.trackprogress.monthly.MonthlyProgressViewModel
import w2.c0_2

class SendProgressEventJob(
    val viewModel: MonthlyProgressViewModel,
    val progress: UserProgress
) {
    suspend fun run() {
        // Asks for navigation to the progress detail route, with the progress date passed as its
        // string argument.
        c0_2.k(viewModel).emit(
            value = ColorEvent(
                route = SideRoute.PROGRESS_DETAIL,
                routeArg = progress.date.toString(),
                routeArgs = ColorEventArgs(1)
            )
        )
    }
}
