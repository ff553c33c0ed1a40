/*
 * Clears the error flag, then loads user preferences sorted by order; a failure sets
 * errorOnCategoryFetch instead.
 */
package app.home

import com.torvitor.android.ui.screen.home.HomeViewModel

internal suspend fun HomeViewModel.loadSortedItems() {
    updateState(errorOnCategoryFetch = false)
    runCatching {
        val items = userRepository.loadUserPreferences()
        updateState(homeBlocks = items.sortedBy { it.order })
    }.onFailure { updateState(errorOnCategoryFetch = true) }
}
