/*
 * Compose screens for the playlist and downloads library: adding a file to a playlist, renaming a
 * playlist, the playlist intro, a playlist's files with drag reordering, and the download list.
 * Each screen collects its view model's state flow and hands it to shared composables. One-shot
 * events from a view model's flow go through HandleEvents, which navigates, goes back or shows a
 * toast. Lifecycle work is attached either by a DisposableEffect with an observer or through
 * OnLifecycleEvent with a handler remembered per view model. In the details screen, one drag-drop
 * state is shared by the pointer input, the autoscroll coroutine, the drag handle and the list
 * content, and a snapshot flow saves the order when a drag ends.
 */
package app.routes

import components.ScreenComposables
import sheets.SheetComposables
import testtag.TestTagKt
import androidx.compose.runtime.currentComposer
import addtoplaylist.state.AddToPlaylist
import addtoplaylist.state.AddToPlaylistButtonLambdas
import addtoplaylist.state.AddToPlaylistLifecycleObserver
import addtoplaylist.state.ComposeEventLambda
import addtoplaylist.state.Create
import addtoplaylist.state.CreateNewAction
import addtoplaylist.state.DragCancelAction
import addtoplaylist.state.PlayerTrackAction
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalHapticFeedback
import app.effects.DragDropCoroutine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import app.ui.color.ConfigService
import app.events.uiEvents
import app.playlist.details.LazyListDragContent
import app.effects.rememberDragDropState
import androidx.compose.foundation.lazy.rememberLazyListState
import app.playlist.details.TrackDragHandleContent
import app.playlist.details.DragEndAction
import app.playlist.details.StateActionInvoker
import com.torvitor.android.ui.screen.playlist.details.PlaylistDetailsViewModel
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import app.ui.color.ColorStateVariant
import app.history.HistoryListBuilder
import com.torvitor.android.ui.screen.history.HistoryViewModel
import kotlinx.coroutines.flow.receiveAsFlow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import app.ui.color.DefaultColorState
import app.ui.color.ErrorState
import app.ui.color.NavigateWithArgument
import com.torvitor.android.R
import com.torvitor.android.ui.screen.playlist.add.AddToPlaylistViewModel
import com.torvitor.android.ui.screen.playlist.intro.PlaylistIntroViewModel
import com.torvitor.android.ui.screen.playlist.rename.PlaylistRenameViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import playlistrename.Rename
import app.mediaplayer.EventCallbackAction
import app.effects.OffsetAnimationCoroutine
import app.playlist.details.LifecycleEventHandler
import effects.OnLifecycleEvent

/** Dialog "add_to_playlist/{dareFileId}/{productId}": pick a playlist for the file, or create one. */
@Composable
fun AddToPlaylistScreen(navController: NavHostController, viewModel: AddToPlaylistViewModel) {
    // Each new state recomposes the dialog body.
    val state by viewModel.uiStateFlow.collectAsState()
    // The view model's event flow drives navigation and toasts for this dialog.
    HandleEvents(navController, viewModel.event)
    // Wrapped in rememberUpdatedState, so the effect always sees the current owner and callback
    // without restarting when they change.
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    val onLifecycleEvent = rememberUpdatedState { owner: LifecycleOwner, event: Lifecycle.Event ->
        AddToPlaylistLifecycleObserver(viewModel, 0)(owner, event)
        // Both observers see every lifecycle event, the one built with 0 before the one built with
        // 1.
        AddToPlaylistLifecycleObserver(viewModel, 1)(owner, event)
    }
    // The observer comes and goes with the screen (ComposeEventLambda kind 16).
    @Suppress("UNCHECKED_CAST")
    DisposableEffect(lifecycleOwner.value, viewModel, ComposeEventLambda(lifecycleOwner, 16, onLifecycleEvent) as DisposableEffectScope.() -> DisposableEffectResult)
    Surface(shape = MaterialTheme.shapes.large) {
        // The shared add-to-playlist body gets the whole state.
        ScreenComposables.AddToPlaylistScreen(state, Modifier, currentComposer, 0, 0)
    }
}

/** Dialog "playlist_rename/{playlistId}": a new name for the playlist. */
@Composable
fun PlaylistRenameScreen(navController: NavHostController, viewModel: PlaylistRenameViewModel) {
    // Each new state recomposes the dialog.
    val state by viewModel.uiStateFlow.collectAsState()
    LaunchedEffect(state.isRenamed) {
        // Keyed on isRenamed, so the dialog pops once, when the view model reports the rename
        // done.
        if (state.isRenamed) navController.popBackStack()
    }
    val playlist = state.playlist
    Surface(shape = MaterialTheme.shapes.large) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            SheetComposables.PlaylistActionDialog(stringResource(R.string.lib_playlist_rename_title), Modifier, currentComposer, 0, 0)
            // Until the playlist is loaded, a spinner stands in for the field and the buttons.
            if (playlist == null) {
                CircularProgressIndicator()
            } else {
                // rememberSaveable keeps the typed name across configuration changes. Keying it on
                // the id starts a different playlist from its own name.
                val nameState = rememberSaveable(playlist.id) { mutableStateOf<Any?>(playlist.name) }
                // The first commit's name callback (EventCallbackAction kind 1): a blank name is dropped.
                val onSave = remember(nameState, state.eventHandler) { EventCallbackAction(1, nameState) { state.eventHandler(Rename(it as String)) } }
                Text(stringResource(R.string.lib_playlist_name_hint), style = MaterialTheme.typography.labelMedium)
                // Each edit writes nameState; the field's action calls the same onSave as the save
                // button.
                InputFieldPiece(nameState.value as String, { nameState.value = it }, Modifier.fillMaxWidth().testTag("playlist_name")) { onSave() }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Cancel pops without sending anything, so the typed name is dropped.
                    PlainButtonPiece(stringResource(R.string.lib_cancel), { navController.popBackStack() })
                    PlainButtonPiece(stringResource(R.string.lib_save), onSave)
                }
            }
        }
    }
}

/** "playlist_intro": what playlists are; once seen, it is not shown again. */
@Composable
fun PlaylistIntroScreen(navController: NavHostController, viewModel: PlaylistIntroViewModel) {
    // Each resume marks the intro as seen (the first commit's LifecycleEventHandler kind 1).
    OnLifecycleEvent(remember(viewModel) { LifecycleEventHandler(1, viewModel) })
    // The second action is empty; only continue does anything, and it pops the intro.
    MessageCardPiece(
        R.string.lib_playlist_intro_title, R.string.lib_playlist_intro_text, null, {}, R.string.lib_continue, { navController.popBackStack() },
        Modifier.fillMaxWidth(),
    )
}

/**
 * "playlist_details/{playlistId}": the playlist's files. A long press drags a file to another
 * place (the order is saved when it is dropped); in edit mode a file can be removed (saved with
 * Done); otherwise a tap plays the playlist from that file.
 */
@Composable
fun PlaylistDetailsScreen(navController: NavHostController, viewModel: PlaylistDetailsViewModel) {
    // Each new state recomposes the list and rebuilds its content.
    val state by viewModel.uiStateFlow.collectAsState()
    // uiEvents is built once per view model, so the event collector is not restarted by
    // recomposition.
    HandleEvents(navController, remember(viewModel) { uiEvents(viewModel) })
    val onEvent = state.eventHandler
    val listState = rememberLazyListState()
    // A file dragged over another takes its place (LifecycleEventHandler's kind 0: a Swap of the two).
    val dragDropState = rememberDragDropState(listState, LifecycleEventHandler(0, state))
    // A file dragged past the list's edge scrolls it (kind 11 sends how far).
    LaunchedEffect(dragDropState) { OffsetAnimationCoroutine(dragDropState, listState) }
    // A dropped file's new order is saved (the first commit's drag, DragDropCoroutine, only drops it).
    val saveOnDrop by rememberUpdatedState(onEvent)
    LaunchedEffect(dragDropState) {
        // snapshotFlow emits only when dragging turns on or off. drop(1) skips its first value,
        // and the filter keeps only the moves to not dragging. Dragging file 2 and letting go
        // gives true then false, so DragEndAction is sent once.
        snapshotFlow { dragDropState.draggingItemIndex.value != null }.drop(1).filter { !it }.collect { saveOnDrop(DragEndAction) }
    }
    // Passed to the drag gesture so it can give haptic feedback.
    val haptic = LocalHapticFeedback.current
    Column(Modifier.fillMaxSize()) {
        // The title is the playlist's name, empty until it loads. The right-hand label and its
        // action both follow isEdit.
        TopBarPiece(
            state.playlist?.name.orEmpty(), StateActionInvoker(state, 2),
            stringResource(if (state.isEdit) R.string.lib_done else R.string.playlist_menu_edit), StateActionInvoker(state, if (state.isEdit) 0 else 1),
        )
        // The tile shows the first file, or null when the playlist has none.
        state.playlist?.let { app.playlist.details.PlaylistTitleTile(it, state.files.firstOrNull()) }
        // While a file is dragged, its handle (the first commit's TrackDragHandleContent) says which.
        val handleY = remember { mutableFloatStateOf(0f) }
        // getOrNull hides the handle when the dragged index is past the end of the files.
        dragDropState.draggingItemIndex.value?.let { state.files.getOrNull(it) }?.let { file ->
            TrackDragHandleContent(file, true, handleY, dragDropState.draggedDelta.floatValue)
        }
        // The files through the first commit's list content (LazyListDragContent, FileListItem): a
        // long press on the list drags the file under it; the order is saved when it is dropped.
        LazyColumn(
            Modifier.fillMaxSize().padding(horizontal = 16.dp).pointerInput(dragDropState) { DragDropCoroutine(this, haptic, dragDropState) },
            listState,
            // The rows themselves are not moved: draggableItem moves the dragged one.
            content = remember(state, dragDropState) { LazyListDragContent(state, dragDropState, 0f) },
        )
    }
}

/** "download_list/{categoryId}/{categoryName}": the user's downloaded files of a filter or a category. */
@Composable
fun DownloadListScreen(navController: NavHostController, viewModel: HistoryViewModel) {
    // Kept as a State and read through .value at each use.
    val state = viewModel.uiStateFlow.collectAsState()
    val loading by viewModel.loadingFlow.collectAsState()
    // Each start refreshes the subscription, the downloads and the rows (LifecycleEventHandler kind 14).
    OnLifecycleEvent(remember(viewModel) { LifecycleEventHandler(14, viewModel) })
    // The navigation channel becomes a flow once per view model. With receiveAsFlow each event
    // goes to a single collector.
    HandleEvents(navController, remember(viewModel) { viewModel.navigation.receiveAsFlow() })
    // Other one-shot screen events for this view model are handled here.
    ScreenEvents(viewModel, navController)
    Column(Modifier.fillMaxSize()) {
        // The title is the filter's or the category's name from state; back simply pops.
        TopBarPiece(state.value.name, onBack = { navController.popBackStack() })
        // The spinner shows only while loading is SECONDARY and there are no rows yet. A refresh
        // over existing rows shows no spinner.
        if (loading == ColorStateVariant.SECONDARY && state.value.itemStates.isEmpty()) {
            CircularProgressIndicator(Modifier.padding(16.dp))
        }
        // The rows are drawn from the whole state, padded 16 dp at the sides.
        TestTagKt.QueueSheet(state.value, Modifier.fillMaxSize().padding(horizontal = 16.dp), currentComposer, 0, 0)
    }
}

/** Carries out a view model's one-time events: navigation, closing the screen, errors. */
@Composable
private fun HandleEvents(navController: NavHostController, events: Flow<ConfigService>) {
    // The toast needs a context, taken from the composition.
    val context = LocalContext.current
    LaunchedEffect(events) {
        // Keyed on the flow, so a new flow restarts collection; events of any other type fall
        // through and are ignored.
        events.collect { event ->
            when (event) {
                is NavigateWithArgument ->
                    navController.navigate("${event.destination.routeName}/${event.argument}", event.builder)
                is DefaultColorState -> navController.popBackStack()
                is ErrorState -> Toast.makeText(context, event.exception.message.orEmpty(), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
