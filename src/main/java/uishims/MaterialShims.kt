/*
 * Calls Material's Text, Icon, button colours and Surface from flat parameter lists, resolving
 * each argument against a bit mask. Where the mask marks a parameter as defaulted, the argument
 * passed is ignored and the library's usual default is used in its place. Colours and text sizes
 * arrive as packed Longs and are converted before the call.
 */
@file:JvmName("MaterialShims")

package uishims

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// Plain-typed forms of Material (M2) composables whose parameters are value classes (a value-class
// parameter, FontStyle? and TextAlign? too, mangles the JVM name; those come in as Any?); `defaults`
// is the caller's default mask: bit n set means parameter n takes its default.

private fun Int.isDefault(index: Int) = this and (1 shl index) != 0

/**
 * Mask bits follow the parameter order, with text at bit 0. For example, defaults 0x2004 sets bits
 * 2 and 13, so the text gets an unspecified colour and no line limit, whatever color and maxLines
 * hold.
 */
@Composable
fun text(
    text: String,
    modifier: Modifier?,
    color: Long,
    fontSize: Long,
    fontStyle: Any?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textDecoration: TextDecoration?,
    textAlign: Any?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?,
    defaults: Int,
) {
    // A fontStyle or textAlign that is not defaulted must be null or of that type, or its cast
    // throws; a null modifier, onTextLayout or style counts as defaulted too.
    Text(
        text,
        if (defaults.isDefault(1) || modifier == null) Modifier else modifier,
        if (defaults.isDefault(2)) Color.Unspecified else colorOf(color),
        if (defaults.isDefault(3)) TextUnit.Unspecified else textUnitOf(fontSize),
        if (defaults.isDefault(4)) null else fontStyle as FontStyle?,
        if (defaults.isDefault(5)) null else fontWeight,
        if (defaults.isDefault(6)) null else fontFamily,
        if (defaults.isDefault(7)) TextUnit.Unspecified else textUnitOf(letterSpacing),
        if (defaults.isDefault(8)) null else textDecoration,
        if (defaults.isDefault(9)) null else textAlign as TextAlign?,
        if (defaults.isDefault(10)) TextUnit.Unspecified else textUnitOf(lineHeight),
        if (defaults.isDefault(11)) TextOverflow.Clip else textOverflowOf(overflow),
        if (defaults.isDefault(12)) true else softWrap,
        if (defaults.isDefault(13)) Int.MAX_VALUE else maxLines,
        if (defaults.isDefault(14)) 1 else minLines,
        if (defaults.isDefault(15) || onTextLayout == null) ({}) else onTextLayout,
        if (defaults.isDefault(16) || style == null) LocalTextStyle.current else style,
    )
}

@Composable
fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, defaults: Int) {
    // Bits 0 and 1, for the painter and the description, are never read; the default tint is the
    // local content colour at the local content alpha.
    Icon(
        painter,
        contentDescription,
        if (defaults.isDefault(2) || modifier == null) Modifier else modifier,
        if (defaults.isDefault(3)) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else colorOf(tint),
    )
}

/**
 * Bits 0 to 3 match the four colours in order.
 */
@Composable
fun buttonColors(
    backgroundColor: Long,
    contentColor: Long,
    disabledBackgroundColor: Long,
    disabledContentColor: Long,
    defaults: Int,
): ButtonColors {
    val colors = MaterialTheme.colors
    val background = if (defaults.isDefault(0)) colors.primary else colorOf(backgroundColor)
    // The default content colour is derived from the background actually chosen, so a custom
    // background gets contentColorFor of that colour. The default disabled background composites
    // onSurface at 12% alpha over surface, which gives an opaque colour.
    return ButtonDefaults.buttonColors(
        background,
        if (defaults.isDefault(1)) contentColorFor(background) else colorOf(contentColor),
        if (defaults.isDefault(2)) colors.onSurface.copy(alpha = 0.12f).compositeOver(colors.surface)
        else colorOf(disabledBackgroundColor),
        if (defaults.isDefault(3)) colors.onSurface.copy(alpha = ContentAlpha.disabled) else colorOf(disabledContentColor),
    )
}

/** Surface(modifier, shape, color, elevation, content); the content colour follows the colour. */
@Composable
fun surface(
    modifier: Modifier?,
    shape: Shape?,
    color: Long,
    elevation: Float,
    defaults: Int,
    content: @Composable () -> Unit,
) {
    // The content colour is always contentColorFor of this background, and there is no border.
    // Mask bits 3 and 4 are not read, and a defaulted elevation is 0dp.
    val background = if (defaults.isDefault(2)) MaterialTheme.colors.surface else colorOf(color)
    Surface(
        if (defaults.isDefault(0) || modifier == null) Modifier else modifier,
        if (defaults.isDefault(1) || shape == null) RectangleShape else shape,
        background,
        contentColorFor(background),
        null,
        if (defaults.isDefault(5)) 0.dp else elevation.dp,
        content,
    )
}
