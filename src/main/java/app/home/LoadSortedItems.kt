package app.home

import com.torvitor.android.ui.screen.home.HomeViewModel

private suspend fun HomeViewModel.loadSortedItems() {
    // The error flag is cleared before each attempt.
    updateState(isErrorSort = false)
    runCatching {
        val items = userRepository.getItems()
        // Items are shown ordered by their order field.
        updateState(sorting = items.sortedBy { it.order })
    }.onFailure { updateState(isErrorSort = true) }
}
