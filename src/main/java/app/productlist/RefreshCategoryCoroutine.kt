/*
 * Sends the user to the search side route by emitting a navigation event with options 0; no
 * category data is loaded here. The class adapts the extension into a suspend function of the
 * scope, so it can be launched directly.
 */
package app.productlist

import w2.c0_2.k as navigationEvents
import app.main.SideRoute
import app.ui.color.NavigationOptions
import app.ui.color.Navigate as SideRouteNavigationEvent
import com.torvitor.android.ui.screen.productlist.ProductListViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.refreshCategoryCoroutine(viewModel: ProductListViewModel) {
        navigationEvents(viewModel).emit(
            SideRouteNavigationEvent(
                SideRoute.SEARCH,
                NavigationOptions(0)
            )
        )
}

/** [refreshCategoryCoroutine] in the shape the top bar's action launches it (ViewModelActionLambda kind 5; the continuation is not used). */
class RefreshCategoryCoroutine(private val viewModel: ProductListViewModel, continuation: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates with the stored view model, using the launching scope as receiver.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.refreshCategoryCoroutine(viewModel)
}
