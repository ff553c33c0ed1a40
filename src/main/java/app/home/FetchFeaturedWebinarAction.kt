/*
 * Sets the webinar in UI state to the first link status, or to null when the list is empty or the
 * call throws, replacing any earlier webinar.
 */
package app.home

import com.torvitor.android.ui.screen.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class FetchFeaturedWebinarAction(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val webinar = runCatching {
            viewModel.externalLinksRepository.getExternalLinkStatus().firstOrNull()
        }.getOrNull()
        viewModel._uiState.update {
            it.copy(webinar = webinar)
        }
    }
}
