/*
 * A flow collector that copies what the media controller reports into the video screen's
 * uiStateFlow. Each emission replaces the state with an updated copy, so the flow's collectors see
 * a new value.
 */
package app.videoplayer

import com.torvitor.android.ui.screen.video.VideoPlayerViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the video screen's state in step with the media controller: [kind] 0 takes each status
 * and hands the screen the controller's player (null until it is connected), 1 takes each
 * position (ms).
 */
internal class VideoPlayerStateCollector(
    private val model: VideoPlayerViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any kind other than 0 casts the value to Long, and a value that is not a Long throws
        // ClassCastException. Kind 0 ignores the emitted value and reads the controller's current
        // player instead.
        when (kind) {
            0 -> model.uiStateFlow.value = model.uiStateFlow.value.copy(exoPlayer = model.controller.player())
            else -> model.uiStateFlow.value = model.uiStateFlow.value.copy(position = value as Long)
        }
    }
}
