/*
 * Turns an absolute pixel target into a relative scroll by the distance from the current position.
 */
package app.profile

import B.E0_2
import B.a
import B.f
import app.ui.compose.ComposableFunctionsB

suspend fun ScrollToOffsetLambda(listState: E0_2, offset: Float) {
    val offsetInPixels = offset.toInt()

    // The target is truncated first: offset 250.7 becomes 250, and if listState.a.f() returns 100
    // the list scrolls by 150; a negative difference scrolls back.
    val scrollOffset = offsetInPixels - listState.a.f()
    ComposableFunctionsB.scrollBy(listState, dy = scrollOffset)
}

/** The same scroll over a ScrollState, as the launched effect that PlaylistContent kind 1 remembers. */
class ScrollToOffsetLambda(val scrollState: events.EventBundle, val offset: Float, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Same arithmetic, using the ScrollState's current value.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        app.scroll.scrollByPixels(scrollState.state, offset.toInt() - scrollState.state.value)
}
