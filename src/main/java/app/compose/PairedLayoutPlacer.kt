/*
 * Places up to two placeables in an area of width by height. With both present, each gets x of
 * half of width minus its d, the start one sits at y, and the end one is offset upward from it by
 * iconOffset. With only one present, it goes at x 0 and is centred on its e. With neither present,
 * nothing is placed.
 */
package app.compose

import E0.*
import kotlin.Unit
import kotlin.jvm.functions.Function1

class PairedLayoutPlacer(
    private val startPlaceable: E0.V_2?,
    private val endPlaceable: E0.V_2?,
    private val layoutScope: E0.N_2,
    private val width: Int,
    private val height: Int,
    private val startGap: Int?,
    private val endGap: Int?
) : Function1<E0.U_2, Unit> {

    override fun invoke(scope: E0.U_2) {
        val startP = startPlaceable
        val endP = endPlaceable
        if (startP != null && endP != null) {
            // When both placeables are present, both gaps must be non-null, or !! throws.
            val startValue = startGap!!
            val endValue = endGap!!
            // Equal gaps pick textPadding and unequal gaps pick iconSpacing, converted through
            // layoutScope.P.
            val baselineOffset = layoutScope.P(
                if (startValue == endValue) ChipComponents.textPadding else ChipComponents.iconSpacing
            )
            val reservedGap = layoutScope.P(S.k2_2.c) + baselineOffset

            val iconOffset = layoutScope.I(ChipComponents.labelFontSize) + endP.e - startValue

            // Example: width 200 and startP.d 120 give x 40.
            val x = (width - startP.d) / 2
            val y = height - endValue - reservedGap
            scope.f(startP, x, y)

            val x2 = (width - endP.d) / 2
            val y2 = y - iconOffset
            scope.f(endP, x2, y2)
        } else if (startP != null) {
            val x = 0
            val y = (height - startP.e) / 2
            scope.f(startP, x, y)
        } else if (endP != null) {
            val x = 0
            val y = (height - endP.e) / 2
            scope.f(endP, x, y)
        }
    }
}
