/*
 * Requests navigation to the file list route for a given page. Its arguments are the page number,
 * the view model's category id, the optional label and the details-visibility flag, sent with
 * options 1.
 */
package app.productlist

import w2.c0_2.k as navigationEvents
import app.main.MainRoute
import app.navigation.pageArgs
import app.ui.color.NavigationOptions
import app.ui.color.NavigateWithArgument as RouteNavigationEvent
import com.torvitor.android.ui.screen.productlist.ProductListViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.sendPageRequestCoroutine(viewModel: ProductListViewModel, page: Int, label: String?) {
        navigationEvents(viewModel).emit(
            RouteNavigationEvent(
                MainRoute.FILE_LIST,
                pageArgs(
                    page,
                    viewModel.categoryId,
                    label,
                    viewModel.isFileDetailsVisible
                ),
                NavigationOptions(1)
            ),
        )
}
