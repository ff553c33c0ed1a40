package app.videoplayer

import com.torvitor.android.ui.screen.video.VideoPlayerViewModel
import kotlinx.coroutines.CoroutineScope

/** Forwards the controller's progress updates to a collector bound to the view model. */
internal class VideoPlayerSecondCollector(
    private val model: VideoPlayerViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Same as the initial-state collector but for progress updates, with collector tag 1.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.controller.positionStateFlow.collect(VideoPlayerStateCollector(model, 1))
    }
}
