/*
 * Each player event goes to collector kind 2, which clears the state or applies the event's track.
 */
package app.main

import com.torvitor.android.ui.MainViewModel

class CollectPlayerEventsCoroutine(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        viewModel.mediaController.playerEvents
            .collect(MainViewModelCollector(viewModel, 2))
    }
}
