/*
 * Refreshes the view model's categories repository, catching and discarding any failure so nothing
 * propagates to the caller.
 */
package app.main

import com.torvitor.android.ui.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Main data loading coroutine
 */
class MainDataLoader(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            viewModel.categoriesRepository.refreshCategories(true)
        }
    }
}
