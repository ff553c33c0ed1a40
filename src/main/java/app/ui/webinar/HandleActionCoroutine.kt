/*
 * Turns each MoveAction into a UI event, a launched coroutine or file handling. For a file, locked
 * content without a subscription goes to the auth destination. Otherwise the play is logged: a
 * non-audio file opens the screen for its UI model, and an audio file is loaded into the player
 * before navigating to the player route.
 */
package app.ui.webinar

import androidx.lifecycle.viewModelScope
import app.main.MainRoute
import app.ui.color.DefaultColorState.INSTANCE as DefaultColorState
import app.ui.color.NavigationEvent
import app.ui.color.NavigationOptions
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.webinarlist.WebinarListViewModel
import kotlinx.coroutines.launch
import app.player.playerArguments
import app.player.setSource

suspend fun WebinarListViewModel.handleAction(action: MoveAction) {
    when (action) {
        ActionEvent ->
            uiEvents.emit(DefaultColorState)

        // Launched rather than awaited, so handleAction returns before openLink's subscription
        // lookup finishes.
        DragEndAction ->
            viewModelScope.launch { openLink() }

        DragCancelAction ->
            viewModelScope.launch { emitMessage() }

        is FileEvent ->
            handleFileEvent(action.file)
    }
}

private suspend fun WebinarListViewModel.handleFileEvent(file: DareFile) {
    // Locked files need an active subscription.
    if (!file.isFree() && !uiState.value.isSubscribed) {
        navigate(authDestination(sessionManager))
        return
    }
    analytics.logEvent("Webinars_Play", hashMapOf("file_name" to file.fileName))
    if (!isAudio(file.mediaType)) {
        uiEvents.emit(navigationTo(file.toUiModel()))
        return
    }
    player.setSource(loadMediaSource(file))
    uiEvents.emit(NavigationEvent(MainRoute.PLAYER, playerArguments(file.id, file.productId), NavigationOptions(1)))
}
