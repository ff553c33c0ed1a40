/*
 * Reacts to a chosen file, and a null file does nothing. When the screen's category id equals the
 * repository's selected category id, the file goes to sendFileEvent. Otherwise a file-details
 * navigation event is emitted with options 1. Its route is built from the category name, file id,
 * details-visibility flag and product id.
 */
package app.productlist

import w2.c0_2.k as navigationEvents
import app.main.MainRoute
import routes.ComposableFunctionsC
import app.ui.color.NavigationOptions
import app.ui.color.NavigateWithArgument as RouteNavigationEvent
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.productlist.ProductListViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.handleFileSelectCoroutine(file: DareFile?, viewModel: ProductListViewModel) {
        val file = file ?: return
        val userCategory = viewModel.repository.getSelectedCategoryOrNull()
        // With no selected category the id check is skipped, so the details route is always taken.
        if (userCategory != null && viewModel.categoryId == userCategory.id) {
            viewModel.sendFileEvent(file)
        } else {
            navigationEvents(viewModel).emit(
                RouteNavigationEvent(
                    MainRoute.FILE_DETAILS,
                    ComposableFunctionsC.buildFileRoute(
                        viewModel.categoryName.toString(),
                        file.id,
                        viewModel.isFileDetailsVisible,
                        file.productId
                    ),
                    NavigationOptions(1)
                )
            )
        }
}
