/*
 * Dispatches callbacks for many screens through one function object: kind picks the branch, and
 * both invoke arguments are cast to what that branch expects. Most branches treat the second
 * argument as a Lifecycle.Event and, on one specific event, launch a load coroutine in the target
 * view model's viewModelScope, ignoring every other event. The other branches forward a playlist
 * swap, store a float, route a challenge file event, or handle one step of a drag gesture in a
 * DragDropState. Passing the wrong argument types for the chosen kind throws ClassCastException.
 */
package app.playlist.details

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.challenges.InitChallengesAction
import app.brinonex.detail.ChallengeFileEvent
import app.brinonex.detail.DareDetailConstants
import app.vallarel.Pause as OnStopTts
import app.effects.DragDropState
import app.filelist.LoadProductAction
import app.history.InitHistoryCoroutine
import app.playback.currentFileOf
import app.playback.playbackStateOf
import app.playback.playerManager
import app.playback.state
import app.productlist.LoadCategoryCoroutine
import app.relax.RelaxLoadJob
import app.files.ObserveResultsCoroutine
import app.ui.animation.BreathStopped
import app.ui.onboarding.PlaylistIntroLoadJob
import app.ui2.SosJob
import app.weeklyprogress.WeeklyListLoader
import privedor.PlayFileJob
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.breathplayer.BreathPlayerViewModel
import com.torvitor.android.ui.screen.privedor.PriveDorViewModel
import com.torvitor.android.ui.screen.challenges.ChallengesViewModel
import com.torvitor.android.ui.screen.vallarel.VallaRelViewModel
import com.torvitor.android.ui.screen.filelist.FileListViewModel
import com.torvitor.android.ui.screen.history.HistoryViewModel
import com.torvitor.android.ui.screen.playlist.intro.PlaylistIntroViewModel
import com.torvitor.android.ui.screen.productlist.ProductListViewModel
import com.torvitor.android.ui.screen.relax.RelaxViewModel
import com.torvitor.android.ui.screen.search.SearchViewModel
import com.torvitor.android.ui.screen.sos.SosViewModel
import com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// kind selects which screen callback this instance serves; context is that callback's target
class LifecycleEventHandler(val kind: Int, val context: Any?) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checkStartonResume: Any?, onPlaylistIntroLoad: Any?) {
        when (kind) {
            // The two arguments are the from and to indices of the swap that is sent to the
            // playlist details state.
            0 -> {
                (context as PlaylistDetailsViewState).eventHandler(
                    Swap(checkStartonResume as Int, onPlaylistIntroLoad as Int)
                )
            }
            // ON_RESUME fires each time the screen comes back to the foreground, so the intro load
            // runs on every resume and not only the first.
            1 -> {
                if (onPlaylistIntroLoad === Lifecycle.Event.ON_RESUME) {
                    val viewModel = context as PlaylistIntroViewModel
                    viewModel.viewModelScope.launch(block = PlaylistIntroLoadJob(viewModel, null))
                }
            }
            2 -> {
                if (onPlaylistIntroLoad === Lifecycle.Event.ON_CREATE) {
                    val viewModel = context as ProductListViewModel
                    // Seeds playingData from the player's current file and playback state before
                    // launching the category load, so those values are already in state when the
                    // coroutine runs.
                    val playerValue = viewModel.playerManager.player.state.value
                    viewModel.state.update {
                        it.copy(
                            playingData = it.playingData.copy(
                                currentFileOf(playerValue),
                                playbackStateOf(playerValue)
                            )
                        )
                    }
                    viewModel.viewModelScope.launch(block = LoadCategoryCoroutine(viewModel, null))
                }
            }
            // Each ON_START launches a new relax load, and the returned job is not kept.
            3 -> {
                if (onPlaylistIntroLoad === Lifecycle.Event.ON_START) {
                    val viewModel = context as RelaxViewModel
                    viewModel.viewModelScope.launch(block = RelaxLoadJob(viewModel, null))
                }
            }
            4 -> {
                val viewModel = context as SearchViewModel
                if (onPlaylistIntroLoad === Lifecycle.Event.ON_START) {
                    // Cancelling the previous job first keeps at most one results observer per
                    // start. After ON_STOP the reference stays set, and the next start's cancel on
                    // that already cancelled job has no effect.
                    viewModel.observeJob?.cancel(null)
                    viewModel.observeJob = viewModel.viewModelScope.launch(block = ObserveResultsCoroutine(viewModel, null))
                }
                if (onPlaylistIntroLoad === Lifecycle.Event.ON_STOP) {
                    viewModel.observeJob?.cancel(null)
                }
            }
            5 -> {
                if (onPlaylistIntroLoad === Lifecycle.Event.ON_START) {
                    val viewModel = context as SosViewModel
                    viewModel.viewModelScope.launch(block = SosJob(viewModel, null))
                }
            }
            6 -> {
                if (onPlaylistIntroLoad === Lifecycle.Event.ON_START) {
                    val viewModel = context as WeeklyProgressViewModel
                    viewModel.viewModelScope.launch(block = WeeklyListLoader(viewModel, null))
                }
            }
            // Stores the first argument as the new float value; the second argument is not read.
            7 -> {
                (context as MutableState<Float>).value = checkStartonResume as Float
            }
            // On stop, the timer is cancelled and cleared, lastTick goes back to -1 and isPlaying
            // is set to false. Only after that is BreathStopped sent, so anything reading state
            // when it arrives already finds isPlaying false.
            8 -> {
                if (onPlaylistIntroLoad === Lifecycle.Event.ON_STOP) {
                    val viewModel = context as BreathPlayerViewModel
                    viewModel.timerTask?.cancel()
                    viewModel.timerTask = null
                    viewModel.lastTick = -1L
                    viewModel.state.update { it.copy(isPlaying = false) }
                    viewModel.onEvent(BreathStopped)
                }
            }
            // Here the first argument is the event and the second is the file. playFile starts a
            // PlayFileJob for that file, stopPlayback stops the media controller, and noAction or
            // any other event does nothing.
            9 -> {
                val event = checkStartonResume as ChallengeFileEvent
                val file = onPlaylistIntroLoad as DareFile
                val viewModel = context as PriveDorViewModel
                when (event) {
                    DareDetailConstants.playFile ->
                        viewModel.viewModelScope.launch(block = PlayFileJob(viewModel, file, null))
                    DareDetailConstants.stopPlayback -> viewModel.mediaController.stop()
                    DareDetailConstants.noAction -> Unit
                    else -> Unit
                }
            }
            10 -> {
                if (onPlaylistIntroLoad === Lifecycle.Event.ON_START) {
                    val viewModel = context as ChallengesViewModel
                    viewModel.viewModelScope.launch(block = InitChallengesAction(viewModel, null))
                }
            }
            11 -> {
                val change = checkStartonResume as PointerInputChange
                val offset = onPlaylistIntroLoad as Offset
                // One drag step: the change is consumed so other pointer handlers skip it, and its
                // vertical offset is added to draggedDelta.
                change.consume()
                val dragDropState = context as DragDropState
                dragDropState.draggedDelta.floatValue += offset.y
                val draggingItem = dragDropState.draggingItemLayoutInfo
                if (draggingItem != null) {
                    val startOffset = draggingItem.offset + dragDropState.draggingItemOffset
                    val endOffset = draggingItem.size + startOffset
                    // middleOffset is the centre of the dragged item. With offset 100,
                    // draggingItemOffset 30 and size 60, start is 130, end is 190 and middle is
                    // 160.
                    val middleOffset = (endOffset - startOffset) / 2.0f + startOffset
                    val listState = dragDropState.listState
                    // The target is the first visible item, other than the dragged one, whose
                    // range from offset to offset plus size contains the centre. In the example
                    // above, an item at offset 150 with size 60 qualifies.
                    val targetItem = listState.layoutInfo.visibleItemsInfo.firstOrNull { item ->
                        middleOffset.toInt() in item.offset..(item.offset + item.size) &&
                                draggingItem.index != item.index
                    }
                    if (targetItem != null) {
                        val firstVisibleItemIndex = listState.firstVisibleItemIndex
                        if (draggingItem.index == firstVisibleItemIndex ||
                            targetItem.index == listState.firstVisibleItemIndex
                        ) {
                            // keeps the list anchored while the first visible item moves
                            listState.requestScrollToItem(
                                listState.firstVisibleItemIndex,
                                listState.firstVisibleItemScrollOffset
                            )
                        }
                        // Moves the data first, then records the target as the new dragging index
                        // so the next step measures from the item's new slot.
                        dragDropState.onMove(draggingItem.index, targetItem.index)
                        dragDropState.draggingItemIndex.value = targetItem.index
                    } else {
                        // With no item under the centre, this is how far the dragged item sticks
                        // out past the viewport edge in the drag direction. Moving down with end
                        // 190 and viewportEnd 180 gives 10; moving up with start -20 and
                        // viewportStart 0 gives -20.
                        val overscroll = when {
                            dragDropState.draggedDelta.floatValue > 0.0f ->
                                (endOffset - listState.layoutInfo.viewportEndOffset).coerceAtLeast(0.0f)
                            dragDropState.draggedDelta.floatValue < 0.0f ->
                                (startOffset - listState.layoutInfo.viewportStartOffset).coerceAtMost(0.0f)
                            else -> 0.0f
                        }
                        // Only a non-zero overscroll is sent. trySend does not suspend; it returns
                        // a failure instead of waiting when the channel cannot take the value.
                        if (overscroll != 0.0f) {
                            dragDropState.scrollChannel.trySend(overscroll)
                        }
                    }
                }
            }
            12 -> {
                // On stop, the VallaRel view model receives the Pause action.
                if (onPlaylistIntroLoad === Lifecycle.Event.ON_STOP) {
                    (context as VallaRelViewModel).onAction(OnStopTts)
                }
            }
            13 -> {
                if (onPlaylistIntroLoad === Lifecycle.Event.ON_CREATE) {
                    val viewModel = context as FileListViewModel
                    // Besides the player's current file and playback state, copies categoryId,
                    // productId and categoryName from the view model into state, then loads the
                    // product with that same productId and categoryId.
                    val playerValue = viewModel.playerManager.player.state.value
                    viewModel.state.update {
                        it.copy(
                            playingData = it.playingData.copy(
                                currentFileOf(playerValue),
                                playbackStateOf(playerValue)
                            ),
                            categoryId = viewModel.categoryId,
                            productId = viewModel.productId,
                            categoryName = viewModel.categoryName
                        )
                    }
                    viewModel.viewModelScope.launch(
                        block = LoadProductAction(viewModel, viewModel.productId, viewModel.categoryId, null)
                    )
                }
            }
            else -> {
                // Any kind not matched above, including values above 13 or below 0, is treated as
                // the history screen and loads on ON_START.
                if (onPlaylistIntroLoad === Lifecycle.Event.ON_START) {
                    val viewModel = context as HistoryViewModel
                    viewModel.viewModelScope.launch(block = InitHistoryCoroutine(viewModel, null))
                }
            }
        }
    }
}
