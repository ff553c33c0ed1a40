/*
 * Rounds the outer corners of a list's first and last items so the items join into one card.
 */
package app.reorder

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The shape of the list's item at [index]: the first rounds its top, the last its bottom. */
@Composable
fun rememberItemShape(items: List<*>, index: Int): Shape {
    val first = index == 0
    val last = index == items.lastIndex
    // The shape is keyed on the two flags only, so it is rebuilt only when an item becomes first
    // or last or stops being so. In a one-item list, index 0 is both first and last, so all four
    // corners are rounded. In an empty list, lastIndex is -1, so no index counts as last.
    return remember(first, last) {
        RoundedCornerShape(
            topStart = if (first) 12.dp else 0.dp,
            topEnd = if (first) 12.dp else 0.dp,
            bottomStart = if (last) 12.dp else 0.dp,
            bottomEnd = if (last) 12.dp else 0.dp,
        )
    }
}
