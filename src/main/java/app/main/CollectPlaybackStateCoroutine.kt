/*
 * Collector kind 4 copies each stored value's token and refresh token into the view model's tokens
 * holder, so the holder follows the stored tokens.
 */
package app.main

import app.settings.store.tokens
import com.torvitor.android.ui.MainViewModel
import kotlinx.coroutines.flow.map

class CollectPlaybackStateCoroutine(
    private val viewModel: MainViewModel
) {

    suspend fun run() {
        viewModel.storageRepository.dataStorage
            .storedValue
            .map { it.tokens }
            .collect(MainViewModelCollector(viewModel, 4))
    }
}
