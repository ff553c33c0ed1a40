/*
 * Handles one playlist-detail event per call, either by updating the view model's uiState or by
 * driving its mediaController. ButtonAction turns on edit mode, and edit mode decides what a click
 * on a file does: while isEdit is true the click removes the file, otherwise it toggles or starts
 * playback. Swap only reorders the list in memory, and DragEndAction then saves the current order
 * through editPlaylist and leaves edit mode.
 */
package app.playlist.details

import app.playlist.details.PlaylistDetailEvent as PlaylistDetailsEvent

import app.events.uiEvents
import app.ui.color.DefaultColorState.INSTANCE as DefaultColorState
import com.torvitor.android.ui.screen.playlist.details.PlaylistDetailsViewModel
import com.google.android.gms.internal.play_billing.B_2
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Dispatches UI actions to the view model, mostly updating [MutableStateFlow] of view states.
 */
internal suspend fun runPlaylistActions(
    viewModelScope: CoroutineScope,
    action: PlaylistDetailsEvent,
    viewModel: PlaylistDetailsViewModel
) {
    when (action) {
        ButtonAction -> {
            viewModel.uiState.update { it.copy(isEdit = true) }
        }
        is Swap -> {
            viewModel.uiState.update { uiState ->
                val files = uiState.files.toMutableList()
                // Collections.swap throws if from or to is out of range. For example, swapping 0
                // and 2 in [a, b, c] gives [c, b, a].
                Collections.swap(files, action.from, action.to)
                uiState.copy(
                    files = files.toList(),
                )
            }
        }
        DragEndAction -> {
            // runCatching swallows any failure from editPlaylist, so edit mode still ends when the
            // save fails. With no playlist loaded, the id sent is -1.
            runCatching {
                viewModel.playlistRepository.playlistService.editPlaylist(
                    viewModel.uiStateFlow.value.playlist?.id ?: -1L,
                    viewModel.uiStateFlow.value.files
                )
            }
            viewModel.uiState.update { it.copy(isEdit = false) }
        }
        is FileIconAction -> {
            val uiState = viewModel.uiState
            if (uiState.value.isEdit) {
                uiState.update {
                    val files = it.files.toMutableList()
                    // Only the first entry equal to the clicked file is removed.
                    files.remove(action.file)
                    it.copy(
                        files = files.toList()
                    )
                }
            } else {
                val mediaController = viewModel.mediaController
                // The click is a play/pause toggle only when both the playlist and the file are
                // already the current ones.
                if (mediaController.playlistState.value?.playlist?.id == viewModel.uiStateFlow.value.playlist?.id
                    && mediaController.playbackInfo.value.id == action.file.id
                ) {

                    mediaController.player()?.apply {
                        if (isPlaying) {
                            pause()
                        } else {
                            play()
                        }
                    }
                } else {
                    val state = uiState.value
                    val playlist = state.playlist
                    if (playlist != null) {
                        val files = state.files
                        // Queue the clicked file and everything after it
                        val newItems = files.subList(files.indexOf(action.file), files.size)
                            .map { file -> B_2.v(file, false, false, false, null, false, 127) }
                        mediaController.setPlaylist(playlist, newItems)
                    }
                }
            }
        }
        // A cancelled drag emits DefaultColorState to uiEvents and leaves uiState untouched.
        DragCancelAction -> {
            uiEvents(viewModel).emit(DefaultColorState)
        }
    }
}
