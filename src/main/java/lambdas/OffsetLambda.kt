/*
 * Whatever kind holds, x is 0 and y is a quarter of the height by integer division, so a height of
 * 400 or 401 gives (0, 100).
 */
package lambdas

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** A slide's initial offset from the content's size; kind 27: a category card comes up from a quarter of its height below. */
class OffsetLambda(val kind: Int) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(0, size.height / 4)
}
