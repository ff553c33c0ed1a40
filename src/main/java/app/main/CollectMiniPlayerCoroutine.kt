package app.main

import com.torvitor.android.ui.MainViewModel
import kotlinx.coroutines.flow.distinctUntilChangedBy

class CollectMiniPlayerCoroutine(
    private val viewModel: MainViewModel
) {
    /**
     * Every playback info update goes through collector kind 1; the position ticks are left out,
     * so it sees each file's status change once.
     */
    suspend fun run() {
        viewModel.mediaController.playbackInfo
            .distinctUntilChangedBy { it.id to it.status }
            .collect(MainViewModelCollector(viewModel, 1))
    }
}
