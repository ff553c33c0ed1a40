/*
 * Draws lines on a DrawScope from plain numbers: the colour and both endpoints arrive as packed
 * Longs and the cap as an Int, and each is unpacked before drawLine is called.
 */
@file:JvmName("DrawShims")

package uishims

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

// Plain-typed forms of DrawScope's calls whose parameters are value classes (packed Color, Offset, StrokeCap).

/** An Offset from its packed form (x in the high 32 bits). */
private fun offsetOf(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/**
 * Anything other than 1 or 2, for example 0, -1 or 7, gives Butt.
 */
private fun capOf(cap: Int): StrokeCap = when (cap) {
    1 -> StrokeCap.Round
    2 -> StrokeCap.Square
    else -> StrokeCap.Butt
}

/**
 * The colour keeps its bits through toULong, so a packed Color value passed as a Long comes back
 * as the same colour.
 */
fun line(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int) =
    scope.drawLine(Color(color.toULong()), offsetOf(start), offsetOf(end), strokeWidth, capOf(cap))

fun line(scope: DrawScope, brush: Brush, start: Long, end: Long, strokeWidth: Float, cap: Int, alpha: Float) =
    scope.drawLine(brush, offsetOf(start), offsetOf(end), strokeWidth, capOf(cap), alpha = alpha)
