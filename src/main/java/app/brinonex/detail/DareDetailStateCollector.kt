/*
 * Turns values from three kinds of flow into screen state. Download states set the download bar,
 * player states either go to the view model or reset playback, and any other kind writes playback
 * progress.
 */
package app.brinonex.detail

import app.product.DownloadProgress as InProgress
import app.product.DownloadResult
import app.product.ProductDownloadState as DownloadState
import app.playback.MediaStopped
import app.playback.Reset
import app.playback.Status
import app.playback.ViewState
import app.playerstate.Buffering
import app.playerstate.Playing
import app.playerstate.Paused
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// kind 0 collects download states, kind 1 player states, any other kind playback progress
class DareDetailStateCollector(private val model: DareDetailViewModel, private val kind: Int) : FlowCollector<Any?> {
    /**
     * The mode is fixed at construction, so each value is cast to that mode's type, and a value of
     * another type fails the cast.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                model.mutableState.update {
                    it.copy(
                        downloadBarState = when (val t = (value as DownloadState)) {
                            is InProgress -> DownloadBarState.Downloading(t.progress)
                            // The two results are matched by equality. Any state that is neither
                            // in progress nor one of these throws NoWhenBranchMatchedException.
                            DownloadResult.SUCCESS -> DownloadBarState.Downloaded
                            DownloadResult.FAILURE -> DownloadBarState.Idle
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                }
            }
            // Idle, buffering, playing and paused states are forwarded through model.send rather
            // than written here.
            1 -> {
        when (val t = value as ViewState) {
            Status.Idle -> model.send(PlayerState.Idle)
            is Buffering -> model.send(PlayerState.Buffering)
            is Playing -> model.send(PlayerState.Play)
            is Paused -> model.send(PlayerState.Pause)
            // Reset and a stopped media state both clear progress to 0 and mark the player stopped
            // in one atomic update.
            Reset, is MediaStopped -> {
                model.mutableState.update {
                    it.copy(
                        progress = 0,
                        playerState = PlayerState.Stop
                    )
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
            }
            else -> {
                // The value must be a Long. For example, 4500 becomes the new progress, and a
                // non-Long throws ClassCastException.
                model.mutableState.update {
                    it.copy(progress = value as Long)
                }
            }
        }
    }
}
