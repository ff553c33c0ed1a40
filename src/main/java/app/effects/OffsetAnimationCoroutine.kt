/*
 * Loops until cancelled, receiving scroll amounts from the drag-drop state's channel and scrolling
 * the list by each amount in order.
 */
package app.effects

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

internal suspend fun OffsetAnimationCoroutine(
    dragDropState: DragDropState,
    animatable: LazyListState,
) {
    while (true) {
        val next = dragDropState.scrollChannel.receive()
        animatable.scrollBy(next)
    }
}
