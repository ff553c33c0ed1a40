/*
 * Gives the product list and file list view models a shared shape for their player and state, so
 * lifecycle handlers can treat both alike. Each playerManager access wraps the controller's status
 * flow in a new ListPlayer. currentFileOf and playbackStateOf turn a status into the file id and
 * row state that list rows compare against.
 */
package app.playback

import app.mediaplayer.PlayerState
import app.ui.dialog.fileIdOrZero
import app.ui.dialog.toFileItemState
import com.torvitor.android.ui.screen.filelist.FileListViewModel
import com.torvitor.android.ui.screen.productlist.ProductListViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The names under which the screens' lifecycle handlers (LifecycleEventHandler kinds 2, 9 and 13)
// reach a list's player and state: the view model's media controller, its status, its ui state.

/** A list's player as its lifecycle handlers read it: the media controller's status. */
internal class ListPlayer(val state: StateFlow<ViewState>) {
    /**
     * Returns the wrapper itself, so handlers reading playerManager.player.state reach the status
     * flow.
     */
    val player get() = this
}

/** The list's player. */
internal val ProductListViewModel.playerManager get() = ListPlayer(mediaController.statusStateFlow)

/** The list's player. */
internal val FileListViewModel.playerManager get() = ListPlayer(mediaController.statusStateFlow)

/** The product list's ui state. */
internal val ProductListViewModel.state get() = uiStateFlow

/** The file list's ui state. */
internal val FileListViewModel.state: MutableStateFlow<app.filelist.FileListViewState> get() = uiState

/** The id of the file the player's status is about (0 for none). */
fun currentFileOf(state: ViewState): Long = state.fileIdOrZero

/** The player's status as a list row shows it. */
fun playbackStateOf(state: ViewState): PlayerState = state.toFileItemState()
