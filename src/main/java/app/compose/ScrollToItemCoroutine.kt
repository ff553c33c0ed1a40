package app.compose

import androidx.compose.foundation.ScrollState
import scroll.scrollByPixels

// Scrolls [scrollState] by the distance between its current value and [targetIndex]

class ScrollToItemCoroutine(
    val scrollState: ScrollState,
    val targetIndex: Float
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the launched effect that PlaylistContent kind 2 remembers. */
    constructor(scrollState: events.EventBundle, targetIndex: Float, completion: kotlin.coroutines.Continuation<*>?) : this(scrollState.state, targetIndex)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // The float is truncated toward zero, so 12.9 scrolls to 12.
        val indexToScroll = targetIndex.toInt()
        // Passes a relative distance: with value 300 and target 120 this scrolls by -180 pixels.
        scrollByPixels(
            scrollState,
            indexToScroll - scrollState.value
        )
    }
}
