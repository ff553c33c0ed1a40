/*
 * Runs long-press drag detection on the pointer scope and forwards the start, move, end and cancel
 * events to the drag-drop state.
 */
package app.effects

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.input.pointer.PointerInputScope
import app.graphics.GraphicsState
import app.playlist.details.LifecycleEventHandler

internal suspend fun DragDropCoroutine(
    scope: PointerInputScope,
    graphicsState: GraphicsState,
    dragDropState: DragDropState,
) {
    // End and cancel both go to onDragInterrupted. Each move event is consumed before a new
    // LifecycleEventHandler is built to process it.
    scope.detectDragGesturesAfterLongPress(
        onDragStart = { offset -> dragDropState.onDragStart(offset, graphicsState) },
        onDragEnd = { dragDropState.onDragInterrupted() },
        onDragCancel = { dragDropState.onDragInterrupted() },
        onDrag = { change, offset ->
            change.consume()
            LifecycleEventHandler(11, dragDropState)(change, offset)
        },
    )
}
