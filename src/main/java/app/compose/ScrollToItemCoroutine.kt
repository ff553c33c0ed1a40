package app.compose

import androidx.compose.foundation.ScrollState
import scroll.scrollByPixels

// Scrolls [scrollState] by the distance between its current value and [targetIndex]

class ScrollToItemCoroutine(
    val scrollState: ScrollState,
    val targetIndex: Float
) {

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
