/*
 * Creates a named playlist through fetchPlaylist, confirms it with a message and launches
 * AddToPlaylistAfterCreateContinuation. A failure becomes an ErrorState event, while success turns
 * off create mode.
 */
package addtoplaylist.state

import addtoplaylist.state.Create as DataStore

import androidx.lifecycle.viewModelScope
import app.errors.unwrapError
import app.ui.color.ErrorState
import com.torvitor.android.R
import com.torvitor.android.ui.screen.playlist.add.AddToPlaylistViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun AddToPlaylistCreateContinuation(action: DataStore, model: AddToPlaylistViewModel) {

    // The try yields null on success or the caught throwable, so the emit and state update run
    // outside it and their own failures are not caught.
    val result=try {
        model.playlistRepository.fetchPlaylist(playlistName = action.name)
        model.uiEventsController.showMessage(model.context.getString(R.string.new_collection_create_success))
        model.viewModelScope.launch {
            AddToPlaylistAfterCreateContinuation(model)
        }
        null
    } catch (e: Throwable) {
        e
    }

    if (result != null) {
        model.event.emit(ErrorState(unwrapError(result)))
    } else {
        model.uiState.update { state ->
            state.copy(isCreateNew = false)
        }
    }
}
