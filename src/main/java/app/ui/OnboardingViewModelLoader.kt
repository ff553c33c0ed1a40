package app.ui

import D4.p_2
import app.playback.ViewModelActionHandler
import app.analytics.CategoriesFlowBlock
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
        // Jd.l is called with 2 and a block reading categories from the repository.
        val flow: Jd.i = Jd.l(2, CategoriesFlowBlock(repository, null))
        val handler = ViewModelActionHandler(1, viewModel)
        flow.b(p_2(handler, 2))
    }
}
