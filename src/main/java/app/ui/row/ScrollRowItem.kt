/*
 * Draws one tappable dot of a scroll indicator row. The dot whose index equals the shared position
 * is drawn in the primary colour and every other dot in the outline variant. A tap writes its
 * index into the shared MutableState and then starts the list's animated scroll in the caller's
 * scope.
 */
package app.ui.row

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** One stop of a scroll row: a dot of [size] dp, filled at the current [position]; a tap scrolls the list there. */
@Composable
fun ScrollRowItem(index: Int, scope: CoroutineScope, listState: LazyListState, size: Float, position: MutableState<Int>) {
    val color = if (position.value == index) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant
    androidx.compose.foundation.layout.Box(
        Modifier.padding(4.dp).size(size.dp).clip(CircleShape).background(color).clickable {
            // Written before the scroll is launched, so every dot recolours on the next
            // recomposition instead of waiting for the animation to end.
            position.value = index
            scope.launch { listState.animateScrollToItem(index) }
        },
    )
}
