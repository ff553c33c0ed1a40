/*
 * Smoothly scrolls by the truncated target offset minus the value a.f() returns.
 */
package app.files

import B.a
import B.f
import app.ui.scroll.smoothScrollBy
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.scrollToOffset(lazyListState: B.E0_2, currentOffset: Float) {
    lazyListState.smoothScrollBy(currentOffset.toInt() - lazyListState.a.f())
}
