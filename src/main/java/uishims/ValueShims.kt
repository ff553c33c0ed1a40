/*
 * Converts between Compose's value classes and plain JVM values so Java callers can use them:
 * Colors and TextUnits travel as packed Longs, and Dps travel as Floats in dp. colorOf and
 * packedOf are inverses, so a colour can go to a Long and back unchanged, and the other colour
 * helpers build on that round trip. Each modifier helper returns the given chain with one more
 * element appended.
 */
@file:JvmName("ValueShims")

package uishims

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Plain-typed forms of Compose functions whose parameters are value classes (Dp, Color, TextUnit):
// their JVM names are mangled, so the invented-name Java classes call these instead.

/** A Color from its packed value (what a decompiled `long` color holds). */
fun colorOf(packed: Long): Color = Color(packed.toULong())

/** The packed value of a Color. */
fun packedOf(color: Color): Long = color.value.toLong()

/** A TextUnit from its packed value: unit type in the high bits (1 sp, 2 em), the float in the low 32. */
fun textUnitOf(packed: Long): TextUnit {
    // The low 32 bits hold the float's bit pattern. toInt keeps exactly those bits and drops the
    // unit tag above them.
    val value = Float.fromBits(packed.toInt())
    // Only bits 32 to 39 select the unit: 0x1 there gives sp and 0x2 gives em. A zero tag or any
    // other value yields Unspecified, whatever float the low bits carry.
    return when (packed and 0xFF_0000_0000L) {
        0x1_0000_0000L -> value.sp
        0x2_0000_0000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** A TextOverflow from its int value. */
fun textOverflowOf(value: Int): TextOverflow = when (value) {
    // Code 2 gives Ellipsis and 3 gives Visible; 1 and every other value fall back to Clip.
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/**
 * In these size helpers the float is the dp value, so 16f becomes 16.dp.
 */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun wrapContentHeight(modifier: Modifier): Modifier = modifier.wrapContentHeight()

/**
 * A null alignment takes Center.
 */
fun wrapContentSize(modifier: Modifier, alignment: Alignment?): Modifier =
    modifier.wrapContentSize(alignment ?: Alignment.Center)

/**
 * The overloads are told apart by how many floats they take: four set each side, two set
 * horizontal and vertical, one sets all sides.
 */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal.dp, vertical.dp)

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/**
 * Start comes first, so in right-to-left layouts it pads the right side.
 */
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/**
 * A null shape fills a plain rectangle.
 */
fun background(modifier: Modifier, color: Long, shape: Shape?): Modifier =
    modifier.background(colorOf(color), shape ?: RectangleShape)

/**
 * The null passed is the role, so the element gets no semantics role and uses the default
 * interaction source and indication.
 */
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit): Modifier =
    modifier.clickable(enabled, onClickLabel, null, onClick)

/**
 * Here the caller supplies the interaction source and indication; a null indication draws no press
 * feedback. The role is again left null.
 */
fun clickable(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    onClickLabel: String?,
    onClick: () -> Unit,
): Modifier = modifier.clickable(interactionSource, indication, enabled, onClickLabel, null, onClick)

/**
 * The same dp radius is used for all four corners.
 */
fun roundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

/** Color.toString of a packed colour. */
fun colorString(packed: Long): String = colorOf(packed).toString()

/** The packed colour with its alpha replaced. */
fun colorWithAlpha(packed: Long, alpha: Float): Long = packedOf(colorOf(packed).copy(alpha = alpha))

/** The alpha of a packed colour. */
fun colorAlpha(packed: Long): Float = colorOf(packed).alpha

/** Color.Transparent, Color.Unspecified and Color.Black, packed. */
val transparentColor: Long = packedOf(Color.Transparent)
val unspecifiedColor: Long = packedOf(Color.Unspecified)
val blackColor: Long = packedOf(Color.Black)

/** A Material 3 scheme's content colour (onSurface), packed, for Java callers. */
fun contentColorOf(scheme: androidx.compose.material3.ColorScheme): Long = packedOf(scheme.onSurface)

/** The decompiled code's dp literal where a Java shim takes the unboxed float (a Dp's value). */
val Int.dpFloat: Float get() = toFloat()
