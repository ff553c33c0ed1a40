/*
 * Navigates to the file details screen. It builds route arguments from "Recent", the file id, true
 * and the limit, then emits them as a navigation request through the view model's navigation
 * events.
 */
package app.recent

import app.color.NavigationOptions
import app.color.NavigationRequest
import routes.ComposableFunctionsC
import app.main.MainRoute
import app.navigation.NavigationEvents
import com.torvitor.android.ui.screen.brinonex.recent.RecentViewModel
import kotlinx.coroutines.CoroutineScope

class RecentFileSaver(
    private val model: RecentViewModel,
    private val fileId: Long,
    private val limit: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val navigationEvents = NavigationEvents.of(model)
        val routeArguments =
            ComposableFunctionsC.buildRoute("Recent", fileId, true, limit)
        // The destination is always FILE_DETAILS with NavigationOptions built from 1. Only fileId
        // and limit vary between calls.
        navigationEvents.emit(
            NavigationRequest(
                route = MainRoute.FILE_DETAILS,
                arguments = routeArguments,
                navOptions = NavigationOptions(1)
            )
        )
    }
}
