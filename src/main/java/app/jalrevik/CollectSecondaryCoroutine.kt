package app.jalrevik

import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel

/** Forwards every secondary state of the media controller to the view model; never returns. */
internal suspend fun JalreVikViewModel.collectSecondary() {
    // Suspends until the collecting coroutine is cancelled.
    mediaController.positionStateFlow.collect(JalreVikCollector(this, 2))
}
