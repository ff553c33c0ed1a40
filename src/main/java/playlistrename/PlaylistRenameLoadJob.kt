/*
 * Suspend jobs for the rename dialog: one loads the playlist named by the saved playlistId into
 * uiState, the other renames it on the backend and records the new name and isRenamed. Failures
 * are swallowed by runCatching, leaving uiState unchanged.
 */
package playlistrename

import com.torvitor.android.ui.screen.playlist.rename.PlaylistRenameViewModel
import kotlinx.coroutines.flow.update

/** Loads the playlist of the route's playlistId into the dialog; a failure leaves it empty. */
suspend fun PlaylistRenameLoadJob(viewModel: PlaylistRenameViewModel) {
    runCatching {
        // A missing playlistId becomes -1, which is still requested.
        viewModel.playlistRepository.getPlaylist(viewModel.savedStateHandle.get<Long>("playlistId") ?: -1L)
    }.onSuccess { playlist -> viewModel.uiState.update { it.copy(playlist = playlist) } }
}

/** Renames the loaded playlist; once the backend has it, the dialog may close. */
suspend fun PlaylistRenameJob(viewModel: PlaylistRenameViewModel, name: String) {
    val playlist = viewModel.uiState.value.playlist ?: return
    runCatching { viewModel.playlistRepository.playlistService.renamePlaylist(playlist.id, name) }
        .onSuccess { viewModel.uiState.update { it.copy(playlist = playlist.copy(name = name), isRenamed = true) } }
}
