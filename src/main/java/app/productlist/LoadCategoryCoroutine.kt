package app.productlist

import app.common.errorMessage
import app.event.navigationEvents
import app.ui.color.ColorStateVariant
import app.ui.color.ErrorState
import com.torvitor.android.ui.screen.productlist.ProductListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.loadCategoryCoroutine(viewModel: ProductListViewModel) {
        // runCatching covers both the LOADING update and the fetch, so any failure lands in
        // onFailure.
        runCatching {
                viewModel.uiStateFlow.update { state ->
                    state.copy(screenState = ColorStateVariant.LOADING)
                }
                viewModel.repository.getCategory(viewModel.categoryId)
            }.onSuccess { category ->
                viewModel.uiStateFlow.update { state -> state
                    .copy(
                        screenState = ColorStateVariant.IDLE,
                        category = category
                    )
                }
            }.onFailure { error ->
                navigationEvents(viewModel).emit(ErrorState(errorMessage(error)))
                // The screen returns to IDLE after the error is emitted, and the previous category
                // stays in state.
                viewModel.uiStateFlow.update { currentState -> currentState.copy(screenState = ColorStateVariant.IDLE) }
            }
}
