/*
 * Static handles on Compose arrangements for Java callers: top, start and space-between as
 * @JvmField values, plus spacedBy over a raw float.
 */
package layoutpolicy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

// Compose's arrangements under the invented names of app/ui/support/UiUtils.kt.
object Arrangements {
    @JvmField
    val verticalTop: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val horizontalStart: Arrangement.Horizontal = Arrangement.Start

    /** The row's children spread: the first at the start, the last at the end. */
    @JvmField
    val horizontalSpread: Arrangement.Horizontal = Arrangement.SpaceBetween

    /**
     * The float is read as dp, so spacedBy(8f) puts an 8.dp gap between neighbours.
     */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
