package app.playlist.details

import androidx.compose.foundation.ScrollState
import app.scroll.scrollByPixels
import kotlinx.coroutines.CoroutineScope

/** Scrolls [scrollState] by the distance between its current value and [offset]. */
fun scrollToOffsetJob(
    scrollState: ScrollState,
    offset: Float
): suspend CoroutineScope.() -> Unit = {
    scrollByPixels(scrollState, offset.toInt() - scrollState.value)
}
