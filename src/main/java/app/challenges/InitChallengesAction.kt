/*
 * Loads the challenges screen. It asks the view model to load challenges and marks loadState as
 * secondary. It then launches a coroutine in viewModelScope that fetches the default category and
 * splits its products into available, active and done lists in the UI state. Success sets
 * loadState to tertiary, while failure empties all three lists, sets primary and emits an
 * ErrorState with the error's message. invoke returns once that coroutine is launched and does not
 * wait for the fetch.
 */
package app.challenges

import androidx.lifecycle.viewModelScope
import app.ui.color.ColorStateVariant
import app.ui.color.ErrorState
import app.auth.isLoggedIn
import com.torvitor.android.ui.screen.challenges.ChallengesViewModel
import errors.toErrorMessage
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import products.isFree

class InitChallengesAction(private val viewModel: ChallengesViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The shape the lifecycle handler launches it in; the continuation is not used. */
    constructor(viewModel: ChallengesViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /**
     * The passed scope is ignored, because the work is launched in viewModelScope.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.loadChallenges()

        viewModel.loadState.value = ColorStateVariant.secondary

        viewModel.viewModelScope.launch {
            val result = runCatching { viewModel.categoriesRepository.fetchDefaultCategory() }

            result.onSuccess { category ->
                // Progress only counts as "active" or "done" when the user has access to the product
                val productsByStatus = category.products.groupBy { product ->
                    val isFullyWatched = isLoggedIn(viewModel.tokensHolder) && product.isFree()
                    // A product is accessible when the current UI state has a subscription, or
                    // when the user is logged in and the product is free.
                    val hasSubscription = viewModel.mutableUiState.value.hasSubscription || isFullyWatched

                    when {
                        // With access, 3 of 5 files gives active, 5 of 5 gives done and 0 of 5
                        // gives available, and a product with 0 files counts as done. Without
                        // access, every product is available.
                        product.completedFilesCount > 0 && product.completedFilesCount != product.filesCount && hasSubscription -> "active"
                        product.completedFilesCount == product.filesCount && hasSubscription -> "done"
                        else -> "available"
                    }
                }

                // groupBy leaves out keys that have no products, so orEmpty turns a missing group
                // into an empty list.
                viewModel.mutableUiState.update {
                    it.copy(
                        availableProducts = productsByStatus["available"].orEmpty(),
                        doneProducts = productsByStatus["done"].orEmpty(),
                        activeProducts = productsByStatus["active"].orEmpty()
                    )
                }

                viewModel.loadState.value = ColorStateVariant.tertiary
            }

            result.onFailure { error ->
                viewModel.mutableUiState.update {
                    it.copy(
                        availableProducts = emptyList(),
                        doneProducts = emptyList(),
                        activeProducts = emptyList()
                    )
                }

                viewModel.loadState.value = ColorStateVariant.primary

                viewModel.effects.emit(ErrorState(error.toErrorMessage()))
            }
        }
    }
}
