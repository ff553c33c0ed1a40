/*
 * Padding kept as a dp amount plus resource ids; adding sums the dp values and concatenates both
 * id lists in order.
 */
package ui.layout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public data class PaddingDimension(
  val dp: Dp = 0.dp,
  val resourceIds: List<Int> = emptyList(),
) {

  public operator fun plus(other: PaddingDimension): PaddingDimension = PaddingDimension(
    dp = dp + other.dp,
    resourceIds = resourceIds + other.resourceIds,
  )
}
