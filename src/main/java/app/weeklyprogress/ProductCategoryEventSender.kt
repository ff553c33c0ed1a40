/*
 * Turns a product tap within a category into one navigation event on the view model. Products
 * flagged as file products open the details of their first file, and all others open the file list
 * for that product and category.
 */
package app.weeklyprogress

import com.torvitor.android.data.source.newtwork.response.Category
import com.torvitor.android.data.source.newtwork.response.Product
import com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel
import events.navigationEvents
import kotlinx.coroutines.CoroutineScope
import app.main.MainRoute
import navigation.NavigateWithArgsEvent
import navigation.NavigationOptions
import paths.fileDetailsPath
import paths.fileListPath
import products.isFileProduct

class ProductCategoryEventSender(
    private val product: Product,
    private val viewModel: WeeklyProgressViewModel,
    private val category: Category
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (product.isFileProduct) {
            // Only the first file is used; when the product has no files, nothing is emitted and
            // the tap has no effect.
            product.files.firstOrNull()?.let { file ->
                viewModel.navigationEvents().emit(NavigateWithArgsEvent(
                    MainRoute.FILE_DETAILS, fileDetailsPath(category.name, file.id,true, productId = file.productId),
                    NavigationOptions(1)
                ))
            }
        } else {
            viewModel.navigationEvents().emit(
                NavigateWithArgsEvent(
                    MainRoute.FILE_LIST, fileListPath(
                        product.id, category.id,
                        category.name,true
                    ),
                    NavigationOptions(1)
                )
            )
        }
    }
}
