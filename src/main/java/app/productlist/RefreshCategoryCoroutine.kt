package app.productlist

import w2.c0_2.k as navigationEvents
import app.main.SideRoute
import app.ui.color.NavigationOptions
import app.ui.color.Navigate as SideRouteNavigationEvent
import com.torvitor.android.ui.screen.productlist.ProductListViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Despite the name, no data is reloaded; it only emits a navigation to the search side route.
 */
internal suspend fun CoroutineScope.refreshCategoryCoroutine(viewModel: ProductListViewModel) {
        navigationEvents(viewModel).emit(
            SideRouteNavigationEvent(
                SideRoute.SEARCH,
                NavigationOptions(0)
            )
        )
}
