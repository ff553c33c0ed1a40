/*
 * Holds a drag-to-reorder gesture's state as Compose snapshot state, so items redraw when it
 * changes. Calls come in order: onDragStart, then move handlers that change draggedDelta, then
 * onDragInterrupted. draggingItemOffset is worked out on each read from the start offset, the
 * delta and the item's current layout offset. draggedItemIndex is the same state object as
 * draggingItemIndex, so a write through either name shows through both. scrollChannel is a
 * rendezvous channel: a send suspends until a collector takes the value.
 */
package app.effects

import addtoplaylist.state.ComposeEventLambda
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.geometry.Offset
import app.graphics.GraphicsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * A list whose items a long press drags to another place (the playlist's files): which item is
 * dragged, where it started and how far it has moved, and [onMove], which moves an item from one
 * index to another. The drag's handlers (ComposeEventLambda kind 14 on the long press,
 * LifecycleEventHandler kind 11 on each move) and the items (UiHelpers.draggableItem) read and
 * write it; [onDragStart] and [onDragInterrupted] do what the long press and the drop do.
 */
class DragDropState(
    val listState: LazyListState,
    private val scope: CoroutineScope,
    val onMove: (Int, Int) -> Unit,
) {
    /** The dragged item's index, null while nothing is dragged. */
    val draggingItemIndex: MutableState<Int?> = mutableStateOf(null)

    /** The long press sets the dragged item under this name, the moves read it as [draggingItemIndex]. */
    val draggedItemIndex: MutableState<Int?> get() = draggingItemIndex

    /** The dragged item's offset in the list when the drag began. */
    val draggedItemStartOffset: MutableIntState = mutableIntStateOf(0)

    /** How far the drag has moved since it began (downwards positive). */
    val draggedDelta: MutableFloatState = mutableFloatStateOf(0f)

    /** How far to scroll the list when the dragged item passes its edge. */
    val scrollChannel = Channel<Float>()

    /** The item that was dropped last, while it slides back into its place. */
    val previousItemIndex: MutableState<Int?> = mutableStateOf(null)

    /** The dropped item's distance from its place. */
    val previousItemOffset = Animatable(0f)

    /** The dragged item as the list lays it out now. */
    val draggingItemLayoutInfo: LazyListItemInfo?
        get() = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == draggingItemIndex.value }

    /** How far the dragged item is drawn from where the list lays it out. */
    val draggingItemOffset: Float
        get() = draggingItemLayoutInfo?.let { draggedItemStartOffset.intValue + draggedDelta.floatValue - it.offset } ?: 0f

    /** A long press at [offset], felt through [feedback] (DragDropCoroutine): picks the item under it (ComposeEventLambda kind 14). */
    fun onDragStart(offset: Offset, feedback: GraphicsState) {
        // Builds ComposeEventLambda with kind 14 and this state, then calls it at once with the
        // press offset.
        ComposeEventLambda(feedback, 14, this)(offset)
    }

    /** The drag ended or was cancelled: the item slides from where it is drawn into its place. */
    fun onDragInterrupted() {
        val dropped = draggingItemIndex.value
        // A cancel with nothing dragged only resets the fields; no slide starts.
        if (dropped != null) {
            // Set before the launch so that the dropped item is drawn at previousItemOffset from
            // the next frame on.
            previousItemIndex.value = dropped
            // Read now because the resets below zero its inputs. For example, a start of 300 plus
            // a delta of 120 minus a laid-out offset of 380 gives 40, so the slide starts 40 px
            // down; an item off screen gives 0.
            val from = draggingItemOffset
            scope.launch {
                // snapTo cancels any slide still running from an earlier drop, and that coroutine
                // then stops before it clears its index.
                previousItemOffset.snapTo(from)
                // Suspends until the spring settles at 0.
                previousItemOffset.animateTo(0f, spring(stiffness = 400f))
                // Ends the slide, so items stop drawing an offset.
                previousItemIndex.value = null
            }
        }
        // Reset so that the next onDragStart begins from a zero delta and start offset.
        draggedDelta.floatValue = 0f
        draggingItemIndex.value = null
        draggedItemStartOffset.intValue = 0
    }
}

/** A [DragDropState] over [listState] that lives as long as the composition. */
@Composable
fun rememberDragDropState(listState: LazyListState, onMove: (Int, Int) -> Unit): DragDropState {
    // Tied to the composition, so a running slide is cancelled when the composition leaves.
    val scope = rememberCoroutineScope()
    // Keeps the newest onMove without rebuilding the state on each recomposition.
    val currentOnMove by rememberUpdatedState(onMove)
    // The state is rebuilt only for a new listState, which drops any drag in progress.
    return remember(listState) { DragDropState(listState, scope) { from, to -> currentOnMove(from, to) } }
}
