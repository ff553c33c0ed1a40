/*
 * Turns values from the player's flows into updates of the view model's state, one method per kind
 * of value. Download states become a download icon, view states become position, duration, player
 * state and story flag through vm.updateState, a Long becomes the duration, and a file replaces
 * the current file. The only thing the methods share is the view model. onDownload and onContent
 * write vm.state directly instead of going through updateState.
 */
package app.mediaplayer

import app.download.DownloadFlag
import app.download.DownloadState
import app.download.Downloaded
import app.player.Buffering
import app.player.Idle
import app.player.OtherViewState
import app.player.Paused
import app.player.Playing
import app.player.Stopped
import app.player.ViewState
import app.ui.icons.ProgressDownloadIcon
import app.ui.icons.SimpleDownloadIcon
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel
import kotlinx.coroutines.flow.update

/**
 * Colector de los flujos del reproductor, uno por método:
 *  - [DownloadState] -> icono de descarga del player.
 *  - [ViewState]     -> estado de reproducción + position/duration.
 *  - [Long]          -> duración total de la reproducción.
 *  - [DareFile]      -> archivo que se está reproduciendo + icono de
 *    descarga final.
 *
 * Cada uno actualiza el estado del [AudioPlayerViewModel].
 */
internal class PlayerEventCollector(private val vm: AudioPlayerViewModel) {
    suspend fun onDownload(downs: DownloadState) {
        // Only Downloaded carries a progress value, so it alone gets a progress icon; the two
        // flags map to fixed icons.
        val item = when (downs) {
            is Downloaded -> ProgressDownloadIcon(downs.progress)
            DownloadFlag.None -> SimpleDownloadIcon.Idle
            DownloadFlag.Completed -> SimpleDownloadIcon.Completed
        }
        vm.state.update { it.copy(downloadIconState = item) }
    }

    /**
     * Playing passes no duration, unlike Buffering and Paused, which forward viewState.duration.
     */
    suspend fun onState(viewState: ViewState) {
        when (viewState) {
            Idle -> vm.updateState(playerState = PlayerState.Idle)
            is Buffering -> vm.updateState(
                viewState.media.position,
                viewState.duration,
                PlayerState.Buffering,
                viewState.media.isStory
            )
            is Playing -> vm.updateState(
                position = viewState.media.position,
                playerState = PlayerState.Play,
                isStory = viewState.media.isStory
            )
            is Paused -> vm.updateState(
                viewState.media.position,
                viewState.duration,
                PlayerState.Pause,
                viewState.media.isStory
            )
            // Stopped and every other view state reset the duration to 0 and mark the player as
            // stopped.
            Stopped, is OtherViewState ->
                vm.updateState(duration = 0L, playerState = PlayerState.Stop)
        }
    }

    /**
     * The value is stored as duration; observePosition feeds it from the controller's durations
     * flow.
     */
    suspend fun onPosition(duration: Long) {
        vm.updateState(duration = duration)
    }

    /**
     * The icon is set to Completed whatever download state came before.
     */
    suspend fun onContent(dareFile: DareFile) {
        vm.state.update {
            it.copy(
                dareFile = dareFile,
                downloadIconState = SimpleDownloadIcon.Completed
            )
        }
    }
}
