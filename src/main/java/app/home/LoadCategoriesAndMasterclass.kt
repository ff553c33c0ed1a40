/*
 * Refreshes the categories and the featured category and publishes them as a CategoriesState;
 * other failures become an ErrorState event.
 */
package app.home

import app.data.CategoryType
import errors.toErrorMessage
import app.ui.color.ErrorState
import viewmodel.eventSender
import com.torvitor.android.ui.screen.home.HomeViewModel
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.loadCategoriesAndMasterclass() {
    runCatching {
        val categories = categoriesRepository.refreshCategories(false)
        // A failing category request does not stop the rest of the load.
        val category = runCatching { categoriesRepository.fetchFeaturedCategory() }.getOrNull()
        // A featured category with no products is treated as absent, so wellnessCategory becomes
        // null.
        val selectedCategory = category?.takeIf { it.products.isNotEmpty() }

        updateState(
            category = CategoriesState(
                mainCategories = categories.filter {
                    it.main == 1
                }.take(6),
                extraCategories = categories.filter {
                    it.main == 1
                }.drop(6),
                masterclassCategory = categories.find { it.type == CategoryType.Masterclass },
                wellnessCategory = selectedCategory
            )
        )

        // Runs only while an action is pending and loading is still shown.
        if (pendingAction() != null && uiState.value.isLoading) {
            _uiState.update { it.copy(isLoading = false) }
            refreshAll()
        }
    }.onFailure { error ->
        eventSender.emit(ErrorState(error.toErrorMessage()))
    }
}
