/*
 * Turns each value emitted by a flow into an update of the view model's UI state, and `kind`
 * decides how the value is read. Kind 0 maps download states onto the download bar, kind 1 maps
 * playback events onto the player state, and any other kind treats the value as a playback
 * position. Every direct state write reads the current value and retries a compareAndSet with a
 * copied state.
 */
package app.jalrevik

import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel
import app.product.ProductDownloadState as DownloadProgress
import app.product.DownloadResult
import app.product.DownloadProgress as Downloading
import app.brinonex.detail.DownloadBarState.Downloaded as DownloadedUi
import app.brinonex.detail.DownloadBarState.Downloading as DownloadingUi
import app.brinonex.detail.DownloadBarState.Idle as NotDownloadedUi
import kotlinx.coroutines.flow.FlowCollector as ValueCollector
import app.playerstate.Buffering as PlaybackBuffering
import app.playback.Reset as PlaybackEnded
import app.playback.MediaStopped as PlaybackError
import app.playback.ViewState as PlaybackEvent
import app.playback.Status.Idle as PlaybackIdle
import app.playerstate.Paused as PlaybackPaused
import app.playerstate.Playing as PlaybackPlaying
import app.mediaplayer.PlayerState

class JalreVikCollector(
    val model: JalreVikViewModel,
    val kind: Int
) : ValueCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val downloadState = value as DownloadProgress
                val stateFlow = model.uiStateFlow
                // The loop retries whenever another writer changed the state between the read and
                // the set. Without it, that writer's update would be overwritten.
                while (true) {
                    val current = stateFlow.value
                    // Used as an expression; any other download state leaves the bar as it is.
                    val uiState = when (downloadState) {
                        is Downloading -> DownloadingUi(downloadState.progress)
                        DownloadResult.FAILURE -> NotDownloadedUi
                        DownloadResult.SUCCESS -> DownloadedUi
                        else -> current.downloadBarState
                    }
                    if (stateFlow.compareAndSet(current, current.copy(downloadBarState = uiState))) {
                        break
                    }
                }
            }

            1 -> {
                val event = value as PlaybackEvent
                when (event) {
                    // Idle, buffering, playing and paused only change the player state through
                    // setPlayerState. End and error also reset the progress, which is why they are
                    // handled inline.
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
                                    current.copy(progress = 0L, playerState = PlayerState.Stop)
                                )
                            ) {
                                break
                            }
                        }
                    }
                }
            }

            else -> {
                // Reading the value as Number accepts any numeric type: an Int 1500 becomes
                // progress 1500L, while a non-number throws ClassCastException.
                val position = (value as Number).toLong()
                val stateFlow = model.uiStateFlow
                while (true) {
                    val current = stateFlow.value
                    if (stateFlow.compareAndSet(current, current.copy(progress = position))) {
                        break
                    }
                }
            }
        }
    }
}
