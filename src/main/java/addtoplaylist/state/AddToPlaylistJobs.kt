/*
 * Suspend steps that fill the add-to-playlist view model's uiState. One refreshes the user and
 * sets isSubscribed. The other reloads the playlists and, on failure, emits an ErrorState on the
 * model's event flow. The public jobs call these steps in the order each moment needs.
 */
package addtoplaylist.state

import app.errors.unwrapError
import app.ui.color.ErrorState
import billing.isSubscribed
import com.torvitor.android.ui.screen.playlist.add.AddToPlaylistViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Fills the dialog: whether the user is subscribed, and the user's playlists. */
suspend fun AddToPlaylistRefreshJob(model: AddToPlaylistViewModel) {
    // A throw from refreshing the user ends the job here, so the playlists are not reloaded.
    loadSubscription(model)
    loadPlaylists(model)
}

/** After a playlist was created: the list again, with the new one. */
suspend fun AddToPlaylistAfterCreateContinuation(model: AddToPlaylistViewModel) {
    loadPlaylists(model)
}

/** On the screen's start: the playlists again. */
class AddToPlaylistFetchJob(
    val model: AddToPlaylistViewModel,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadPlaylists(model)
}

/** On each resume (back from the subscription screen, say): whether the user is subscribed now. */
class AddToPlaylistResumeJob(
    val model: AddToPlaylistViewModel,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadSubscription(model)
}

private suspend fun loadSubscription(model: AddToPlaylistViewModel) {
    val subscription = model.userCacheController.refreshUser(false)
    // update reruns its block until the write lands, and copy keeps the other fields, so a
    // concurrent change to them is not lost.
    model.uiState.update { it.copy(isSubscribed = isSubscribed(subscription)) }
}

private suspend fun loadPlaylists(model: AddToPlaylistViewModel) {
    // Failure is caught here: the playlists stay as they were, an error event goes out, and
    // nothing is thrown.
    runCatching { model.playlistRepository.refreshPlaylists() }
        .onSuccess { playlists -> model.uiState.update { it.copy(playlists = playlists) } }
        .onFailure { model.event.emit(ErrorState(unwrapError(it))) }
}
