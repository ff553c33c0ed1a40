/*
 * Kotlin entry points for Row-scope modifiers that delegate to the Java helpers in b_2, which
 * reach RowScopeInstance directly.
 */
package A0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Layout-scope modifiers under the invented names of app.category.DareCardContent.

/** RowScope's weight(weight, fill = true) */
object LayoutModifiers {
    /**
     * b_2.J fixes fill to true, so the element must fill the width its weight allots.
     */
    fun weight(modifier: Modifier, weight: Float): Modifier = b_2.J(modifier, weight)
}

/** RowScope's align(alignment), on an empty modifier (DareCardContent's `VerticalAlignElement(alignment)`) */
fun verticalAlign(alignment: Alignment.Vertical): Modifier = b_2.alignVertically(Modifier, alignment)
