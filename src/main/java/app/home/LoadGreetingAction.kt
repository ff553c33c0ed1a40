/*
 * Loads the daily quote, then the success stories, one after the other, and writes both in a
 * single state update; an exception from either reaches the caller and nothing is stored.
 */
package app.home

import com.torvitor.android.ui.screen.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class LoadGreetingAction(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val quote = viewModel.inspirationController.loadDailyQuote()
        val stories = viewModel.successStoryRepository.fetchSuccessStories()
        viewModel._uiState.update { it.copy(quote = quote, successStories = stories) }
    }
}
