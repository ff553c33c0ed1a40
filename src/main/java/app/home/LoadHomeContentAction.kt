/*
 * Refreshes the cached user session and stores the returned user in view-model state; failures are
 * not caught here.
 */
package app.home

import app.imagecache.FileRepository
import com.torvitor.android.ui.screen.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

internal class LoadHomeContentAction(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val user = viewModel.userCacheController.refreshSession(false, true)
        viewModel.updateState(us = user)
    }
}
