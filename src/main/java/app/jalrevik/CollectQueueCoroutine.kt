package app.jalrevik

import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel

/** Forwards every queue state of the media controller to the view model; never returns. */
internal suspend fun JalreVikViewModel.collectQueue() {
    // Suspends for as long as the flow emits.
    mediaController.statusStateFlow.collect(JalreVikCollector(this, 1))
}
