package app.story

import app.flow.MappedFlow
import com.torvitor.android.ui.screen.story.SuccessStoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class CheckAppRatedCoroutine(
    private val viewModel: SuccessStoryViewModel
) : suspend (CoroutineScope) -> Unit {

    /** The shape the view model launches it with; the continuation is not used. */
    constructor(viewModel: SuccessStoryViewModel, continuation: Continuation<*>?) : this(viewModel)

    /**
     * Only the first emission is taken, so later changes to the stored flag do not reach the
     * state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { state ->
            state.copy(
                // Reads the stored flag once from the preferences data
                isAppRated = MappedFlow(viewModel.storageRepository.dataStorage.dataStore.data, 9).first() as Boolean
            )
        }
    }
}
