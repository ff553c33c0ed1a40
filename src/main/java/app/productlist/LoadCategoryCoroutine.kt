/*
 * Loads the screen's category by id and mirrors the load in the view state. screenState is set to
 * the secondary variant before the repository call, and back to primary once it ends. On success
 * the fetched category is stored in the same update. A failure instead emits an error dialog event
 * built from the error's message, and keeps the previous category.
 */
package app.productlist

import errors.toErrorMessage
import w2.c0_2.k as navigationEvents
import app.ui.color.ColorStateVariant
import app.ui.color.ErrorDialog as ErrorState
import com.torvitor.android.ui.screen.productlist.ProductListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.loadCategoryCoroutine(viewModel: ProductListViewModel) {
        runCatching {
                viewModel.uiStateFlow.update { state ->
                    state.copy(screenState = ColorStateVariant.secondary)
                }
                viewModel.repository.getCategoryById(viewModel.categoryId)
            }.onSuccess { category ->
                viewModel.uiStateFlow.update { state -> state
                    .copy(
                        screenState = ColorStateVariant.primary,
                        category = category
                    )
                }
            }.onFailure { error ->
                navigationEvents(viewModel).emit(ErrorState(error.toErrorMessage()))
                // Without this reset a failed load would leave the screen in the secondary
                // variant.
                viewModel.uiStateFlow.update { currentState -> currentState.copy(screenState = ColorStateVariant.primary) }
            }
}

/** [loadCategoryCoroutine] in the shape the lifecycle handler launches it (the continuation is not used). */
class LoadCategoryCoroutine(private val viewModel: ProductListViewModel, continuation: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to the extension with the stored view model, using the launching scope as
     * receiver.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.loadCategoryCoroutine(viewModel)
}
