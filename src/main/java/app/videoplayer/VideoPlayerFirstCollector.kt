package app.videoplayer

import com.torvitor.android.ui.screen.video.VideoPlayerViewModel
import kotlinx.coroutines.CoroutineScope

/** Forwards the controller's initial playback state to a collector bound to the view model. */
internal class VideoPlayerFirstCollector(
    private val model: VideoPlayerViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as the flow keeps emitting; each value is handled with collector tag 0.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.controller.statusStateFlow.collect(VideoPlayerStateCollector(model, 0))
    }
}
