/*
 * Opens a history file directly when it belongs to the currently selected category. Otherwise it
 * sends a navigation request to the file details screen.
 */
package app.history

import app.main.MainRoute
import app.shared.eventsOf
import app.ui.color.NavigationOptions
import app.ui.color.NavigationRequest
import app.ui.compose.ComposableFunctionsC
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.history.HistoryViewModel

suspend fun HistoryViewModel.assignFileCategoryCoroutine(file: DareFile) {
    val selectedCategory = categoriesRepository.getSelectedCategoryOrNull()
    // A selected category and a matching category id are both required. With nothing selected,
    // every file takes the details route.
    if (selectedCategory != null &&
        file.downloadCategory.id == selectedCategory.id
    ) {
        openFileInSelectedCategory(file)
    }
    else {
        // Subscription availability is always passed as false here.
        eventsOf().send(
            NavigationRequest(
                routeId = MainRoute.FILE_DETAILS,
                args = ComposableFunctionsC.buildFileRoute(
                    categoryName = file.downloadCategory.name,
                    fileId = file.id,
                    isSubscriptionAvailable = false,
                    productId = file.productId
                ),
                controller = NavigationOptions()
            )
        )
    }
}
