package app.story

import app.flow.MappedFlow
import com.torvitor.android.ui.screen.story.SuccessStoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class CheckAppRatedCoroutine(
    private val viewModel: SuccessStoryViewModel
) {
    /**
     * Only the first emission is taken, so later changes to the stored flag do not reach the
     * state.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { state ->
            state.copy(
                // Reads the stored flag once from the preferences data
                isAppRated = MappedFlow(viewModel.storageRepository.dataStorage.dataStore.data, 9).first() as Boolean
            )
        }
    }
}
