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

/** [scrollToOffsetJob] as the launched effect that PlaylistContent kind 0 remembers. */
class ScrollToOffsetJob(val scrollState: events.EventBundle, val offset: Float, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scrollToOffsetJob(scrollState.state, offset).invoke(scope)
}
