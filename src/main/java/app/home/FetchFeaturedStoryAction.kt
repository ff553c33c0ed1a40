/*
 * Sets the featured story in UI state to the first external link, or to null when the list is
 * empty or the call throws, so a failure clears any earlier story.
 */
package app.home

import com.torvitor.android.ui.screen.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class FetchFeaturedStoryAction(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val featuredStory = runCatching {
            viewModel.externalLinksRepository.getExternalLinks().firstOrNull()
        }.getOrNull()
        viewModel._uiState.update {
            it.copy(featuredStory = featuredStory)
        }
    }
}
