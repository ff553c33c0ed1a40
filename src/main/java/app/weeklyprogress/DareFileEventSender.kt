/*
 * Sends one navigation event that opens the dare detail route for a single file. The path is built
 * from the file's id and product id and is pushed onto the view model's navigation events.
 */
package app.weeklyprogress

import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel
import w2.k as navigationEvents
import kotlinx.coroutines.CoroutineScope
import app.main.MainRoute
import app.ui.color.NavigateWithArgument as NavigateWithArgsEvent
import app.ui.color.NavigationOptions
import app.route.auid as dareDetailPath

class DareFileEventSender(
    private val viewModel: WeeklyProgressViewModel,
    private val file: DareFile
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.navigationEvents().emit(NavigateWithArgsEvent(MainRoute.DARE_DETAIL, dareDetailPath(file.id, file.productId), NavigationOptions(1)))
    }
}
