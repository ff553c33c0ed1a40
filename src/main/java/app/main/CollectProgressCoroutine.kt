/*
 * Each progress tick is written into the mini-player state in the view model's UI state flow.
 */
package app.main

import com.torvitor.android.ui.MainViewModel

class CollectProgressCoroutine(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        viewModel.mediaController.progress
            .collect(MainViewModelCollector(viewModel, 3))
    }
}
