/*
 * Emits a single-top navigation to the playlist intro route. The arguments are built from the file
 * id and product id in the current UI state. UpdatePlaylistCoroutine wraps this call as a suspend
 * function of a CoroutineScope bound to one view model.
 */
package app.main

import app.navigation.NavigateToWithArgs
import app.player.playerArguments
import app.viewmodel.mutableState
import com.torvitor.android.ui.MainViewModel

internal suspend fun MainViewModel.updatePlaylist() {
    mutableState.emit(
        NavigateToWithArgs(
            MainRoute.PLAYLIST_INTRO,
            playerArguments(uiState.value.fileId, uiState.value.productId),
        ) { launchSingleTop = true },
    )
}

/** [updatePlaylist] as the decompiled code launches it (`UpdatePlaylistCoroutine(viewModel, null)`). */
class UpdatePlaylistCoroutine(val viewModel: MainViewModel, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.updatePlaylist()
}
