package app.jalrevik

import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel

/** Forwards every queue state of the media controller to the view model; never returns. */
private suspend fun JalreVikViewModel.collectQueue() {
    // Suspends for as long as the flow emits.
    mediaController.queueState.collect { onQueueChanged(it) }
}
