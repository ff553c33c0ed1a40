package app.jalrevik

import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel
import download.DownloadProgress
import download.DownloadStatus
import download.Downloading
import downloadui.DownloadedUi
import downloadui.DownloadingUi
import downloadui.NotDownloadedUi
import flow.ValueCollector
import playback.PlaybackBuffering
import playback.PlaybackEnded
import playback.PlaybackError
import playback.PlaybackEvent
import playback.PlaybackIdle
import playback.PlaybackPaused
import playback.PlaybackPlaying
import player.PlayerState

/**
 * Kind 0 expects DownloadProgress values, kind 1 PlaybackEvent, and any other kind a Number
 * position. Any other value throws ClassCastException.
 */
class JalreVikCollector(
    val model: JalreVikViewModel,
    val kind: Int
) : ValueCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val downloadState = value as DownloadProgress
                val stateFlow = model.uiStateFlow
                // The compare-and-set loop retries on concurrent updates so other fields are not
                // lost. Only downloadState changes.
                while (true) {
                    val current = stateFlow.value
                    // Used as an expression with no else branch, so a new DownloadProgress case
                    // won't compile until it is mapped here.
                    val uiState = when (downloadState) {
                        is Downloading -> DownloadingUi(downloadState.progress)
                        DownloadStatus.NotDownloaded -> NotDownloadedUi
                        DownloadStatus.Downloaded -> DownloadedUi
                    }
                    if (stateFlow.compareAndSet(current, current.copy(downloadState = uiState))) {
                        break
                    }
                }
            }

            1 -> {
                val event = value as PlaybackEvent
                when (event) {
                    PlaybackIdle -> JalreVikViewModel.setPlayerState(model, PlayerState.Idle)
                    is PlaybackBuffering -> JalreVikViewModel.setPlayerState(model, PlayerState.Buffering)
                    is PlaybackPlaying -> JalreVikViewModel.setPlayerState(model, PlayerState.Play)
                    is PlaybackPaused -> JalreVikViewModel.setPlayerState(model, PlayerState.Pause)
                    PlaybackEnded, is PlaybackError -> {
                        // Playback finished or failed: rewind and mark as stopped.
                        val stateFlow = model.uiStateFlow
                        while (true) {
                            val current = stateFlow.value
                            if (stateFlow.compareAndSet(
                                    current,
                                    current.copy(currentPosition = 0L, playerState = PlayerState.Stop)
                                )
                            ) {
                                break
                            }
                        }
                    }
                }
            }

            else -> {
                // Any Number is accepted; toLong truncates, so 1500.9 becomes 1500.
                val position = (value as Number).toLong()
                val stateFlow = model.uiStateFlow
                while (true) {
                    val current = stateFlow.value
                    if (stateFlow.compareAndSet(current, current.copy(currentPosition = position))) {
                        break
                    }
                }
            }
        }
    }
}
