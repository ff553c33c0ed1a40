package app.main

import com.torvitor.android.ui.MainViewModel

class CollectMiniPlayerCoroutine(
    private val viewModel: MainViewModel
) {
    /**
     * Every playback info update goes through collector kind 1.
     */
    suspend fun run() {
        viewModel.mediaController.playbackInfo
            .collect(MainViewModelCollector(viewModel, 1))
    }
}
