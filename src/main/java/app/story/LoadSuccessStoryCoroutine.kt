/*
 * Copies the cached file for the view model's dare file id and product id into the UI state as the
 * success story.
 */
package app.story

import com.torvitor.android.ui.screen.story.SuccessStoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

class LoadSuccessStoryCoroutine(
    private val viewModel: SuccessStoryViewModel
) : suspend (CoroutineScope) -> Unit {

    /** The shape the view model launches it with; the continuation is not used. */
    constructor(viewModel: SuccessStoryViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // update can rerun its lambda when another writer changes the state, so the cache lookup
        // may repeat.
        viewModel.uiState.update { state ->
            state.copy(
                successStory = viewModel.filesRepository.getCachedFile(
                    id = viewModel.dareFileId,
                    productId = viewModel.productId
                )
            )
        }
    }
}
