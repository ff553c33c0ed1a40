package app.story

import com.torvitor.android.ui.screen.story.SuccessStoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadSuccessStoryCoroutine(
    private val viewModel: SuccessStoryViewModel
) {
    /**
     * The cached file lookup runs inside update, so it may run again if another writer changes the
     * state meanwhile.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { state ->
            state.copy(
                successStory = viewModel.filesRepository.getCachedFile(
                    fileId = viewModel.dareFileId,
                    productId = viewModel.productId
                )
            )
        }
    }
}
