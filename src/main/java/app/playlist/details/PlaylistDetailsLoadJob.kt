/*
 * Returns a coroutine block that reads the playlist id from the saved state, fetches that playlist
 * and its files, and writes both into the UI state.
 */
package app.playlist.details

import com.torvitor.android.ui.screen.playlist.details.PlaylistDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Loads the playlist and its files into the view model state; failures are ignored. */
fun playlistDetailsLoadJob(
    viewModel: PlaylistDetailsViewModel
): suspend CoroutineScope.() -> Unit = {
    runCatching {
        // The fetches run inside the update lambda, which can rerun if the state changes
        // concurrently. Any exception is swallowed by runCatching, and the state stays as it was.
        viewModel.uiState.update { state ->
            val playlist = viewModel.playlistRepository.getPlaylist(
                viewModel.savedStateHandle.get<Long>("playlistId") ?: -1L
            )
            state.copy(
                playlist = playlist,
                files = viewModel.playlistRepository.getPlaylistFiles(playlist.id)
            )
        }
    }
}
