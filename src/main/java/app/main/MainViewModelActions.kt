/*
 * Extends MainViewModel with the calls the main scaffold and bottom bar make. Navigation requests
 * go out as events on the view model's flow, launched from its scope. Mini player visibility
 * changes through uiStateFlow.update, which retries the copy if another write lands in between, so
 * no concurrent state change is lost. Two coroutine classes handle a tap on the mini player and
 * its dismissal.
 */
package app.main

import androidx.lifecycle.viewModelScope
import app.ui.color.ColorRequest
import app.ui.color.NavigateWithArgument
import app.viewmodel.mutableState
import com.torvitor.android.ui.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

// What the main screen's scaffold and bottom bar ask of MainViewModel.

/** The bottom bar's state: the main state, whose mini player shows while [visible]. */
typealias BottomBarState = MainState

val MainState.visible: Boolean get() = showMiniPlayer
val MainState.details: MiniPlayerState get() = miniPlayerState

/** A bottom bar tab or banner: its part of the app, over home (the tabs' root; [emitEvent]). */
fun MainViewModel.navigate(destination: Route) {
    // launch returns at once, and the emit runs in viewModelScope, so it is cancelled if the view
    // model is cleared first.
    viewModelScope.launch { emitEvent(this@navigate, ColorRequest(destination)) }
}

/** A refresh that keeps the purchases' cached state (RefreshOnStartCoroutine). */
fun MainViewModel.refresh() = refresh(false)

/** Shows or hides the mini player. */
fun MainViewModel.updateVisibility(visible: Boolean) = uiStateFlow.update { it.copy(showMiniPlayer = visible) }

/** The home route's own state: over home the premium prompt gives way to home's banner. */
fun MainViewModel.updateHomeState(showDialog: Boolean) = setDialogVisible(showDialog)

/** A tap on the mini player: the playing file's player. */
class BarClickCoroutine(val viewModel: MainViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read once, at the tap, so the route carries the file and product that were
        // playing at that moment.
        val state = viewModel.uiState.value
        // The argument joins fileId and productId with a slash; file 12 of product 3 gives "12/3".
        // The trailing lambda does nothing.
        viewModel.mutableState.emit(NavigateWithArgument(MainRoute.AUDIO_PLAYER, "${state.fileId}/${state.productId}") {})
    }
}

/** The mini player dismissed: the playing file stops. */
class DismissCoroutine(val viewModel: MainViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Stops playback through the view model's media controller; the scope argument is not read.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.mediaController.stopPlayback()
}
