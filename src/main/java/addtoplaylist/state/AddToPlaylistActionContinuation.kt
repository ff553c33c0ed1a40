/*
 * Routes each add-to-playlist action to an effect on the view model. Some actions emit one-off
 * events through model.event, and two flip isCreateNew in uiState. One adds the cached file to the
 * chosen playlist, and the create action is handed to AddToPlaylistCreateContinuation in its own
 * coroutine.
 */
package addtoplaylist.state

import addtoplaylist.state.AddToPlaylistAction as DragEndAction
import addtoplaylist.state.AddToPlaylist as ComposeUiHelpers
import addtoplaylist.state.Create as DataStore

import androidx.lifecycle.viewModelScope
import app.errors.unwrapError
import app.main.SideRoute
import app.ui.color.DefaultColorState.INSTANCE as DefaultColorState
import app.ui.color.NavigateWithArgument as NavigateEvent
import app.ui.color.NavigationArgs
import com.torvitor.android.R
import com.torvitor.android.ui.screen.playlist.add.AddToPlaylistViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun AddToPlaylistActionContinuation(action: DragEndAction, model: AddToPlaylistViewModel) {
    when (action) {

        DragCancelAction -> {
            model.event.emit(
                NavigateEvent(
                    destination = SideRoute.SUBSCRIPTION,
                    argument = "false",
                    NavigationArgs(1),
                )
            )
        }

        CreateNewAction -> {
            // update retries the copy until the state flow accepts it, so concurrent changes to
            // other fields are kept; PlayerTrackAction below reverses this.
            model.uiState.update {
                it.copy(isCreateNew = true)
            }
        }

        DuckPlayerGestureUiState -> {
            model.event.emit(DefaultColorState)
        }
        is ComposeUiHelpers -> {
            // Any failure here is caught and shown as a message, including a missing cached file
            // that trips the !! below. DefaultColorState is emitted only after both the add and
            // the message succeed.
            try {
                val file = model.filesRepository.getCachedFile(
                    id = model.fileId,
                    productId = model.productId
                )
                model.playlistRepository.playlistService.addFileToPlaylist(playlistId = action.playlist.id,
                    dareFile = file!!)
                model.uiEventsController.showMessage(
                    message = model.context.getString(
                        R.string.playlist_added_to_playlist,
                        action.playlist.name
                    )
                )
                model.event.emit(DefaultColorState)
            } catch (e: Throwable) {
                model.uiEventsController.showMessage(message = unwrapError(e).message.orEmpty())
            }
        }

        PlayerTrackAction -> {
            model.uiState.update {
                it.copy(
                    isCreateNew = false
                )
            }
        }

        is DataStore -> {
            // This is launched rather than awaited, so this function returns before the playlist
            // exists, and the job is cancelled with the view model's scope.
            model.viewModelScope.launch {
                addtoplaylist.state.AddToPlaylistCreateContinuation(action, model)
            }
        }
    }
}
