package app.ui

import com.torvitor.android.data.source.newtwork.response.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.playback.ViewModelActionHandler
import com.torvitor.android.ui.screen.onboarding.OnboardingViewModel

class OnboardingViewModelLoader(
    val viewModel: OnboardingViewModel,
) {
    /**
     * Suspends while collecting the repository's categories flow and passes each value to the view
     * model's handler.
     */
    suspend fun load() {
        val repository = viewModel.categoriesRepository
        // A flow of one value: the categories the repository reads from the backend.
        val flow: Flow<List<Category>> = flow { emit(repository.refreshCategories(false)) }
        val handler = ViewModelActionHandler(1, viewModel)
        flow.collect(handler)
    }
}
