/*
 * Loads one product into the view model's state, switching screenState to the secondary variant
 * while the repository call runs and back to primary once it finishes. The class doubles as a
 * suspend function of a CoroutineScope, so it can be passed wherever such a block is expected; the
 * scope argument is ignored.
 */
package app.filelist

import app.ui.color.ColorStateVariant
import com.torvitor.android.ui.screen.filelist.FileListViewModel
import kotlinx.coroutines.flow.update

class LoadProductAction(private val viewModel: FileListViewModel,
                        private val categoryId: Int,
                        private val productId: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  /** The lifecycle handler's shape: the product id first; the continuation is not used. */
  constructor(viewModel: FileListViewModel, productId: Int, categoryId: Int, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, categoryId, productId)

  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

  suspend operator fun invoke() {
      this.viewModel.apply {

      // runCatching covers both the state update and the repository call, so a thrown error ends
      // in onFailure instead of escaping.
      val wrapped = runCatching {
        uiState.update { currentState ->
          currentState.copy(screenState = ColorStateVariant.secondary)
        }
        categoriesRepository.getProductById(categoryId, productId)
      }

      wrapped.onSuccess { result ->
        uiState.update { currentState ->
          currentState.copy(
            screenState = ColorStateVariant.primary,
            product = result
          )
        }
      }

      // A failed load restores the primary screenState but leaves product unchanged.
      wrapped.onFailure {
        uiState.update { currentState ->
          currentState.copy(screenState = ColorStateVariant.primary)
        }
      }
    }
  }
}
