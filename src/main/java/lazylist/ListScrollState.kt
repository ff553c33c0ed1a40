/*
 * Short names over a lazy list's scroll state and its latest layout info; viewportLength is the
 * end offset minus the start offset, so offsets 0 and 1200 give 1200.
 */
package lazylist

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

// Compose's lazy list state and its layout info under the decompiled code's invented names.

typealias ListScrollState = LazyListState

fun LazyListState.currentLayout(): LazyListLayoutInfo = layoutInfo

val LazyListLayoutInfo.visibleItems get() = visibleItemsInfo

/** The viewport's length, from its start offset to its end offset. */
val LazyListLayoutInfo.viewportLength get() = viewportEndOffset - viewportStartOffset

val LazyListLayoutInfo.startOffset get() = viewportStartOffset
