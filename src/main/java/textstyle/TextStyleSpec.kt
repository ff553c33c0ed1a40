package textstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

// Compose's TextStyle under the invented name of app/ui/support/UiUtils.kt.
typealias TextStyleSpec = TextStyle

/**
 * TextStyle(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, ..., lineHeight) as
 * the decompiled code builds it: colours and text units packed, `defaults` marking what stays
 * unspecified (bit 0 the colour, bit 5 the letter spacing).
 */
fun TextStyleSpec(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textAlign: Int,
    lineHeight: Long,
    defaults: Int,
): TextStyle = TextStyle(
    color = if (defaults and 1 != 0) Color.Unspecified else Color(color.toULong()),
    fontSize = uishims.textUnitOf(fontSize),
    fontWeight = fontWeight,
    fontStyle = fontStyle,
    fontFamily = fontFamily,
    letterSpacing = if (defaults and 0x20 != 0) TextUnit.Unspecified else uishims.textUnitOf(letterSpacing),
    lineHeight = uishims.textUnitOf(lineHeight),
)

/** A TextAlign from its int value (5 is Start), under the invented name of app/ui/CategoryComposables.kt. */
fun TextAlign(value: Int): androidx.compose.ui.text.style.TextAlign = a1.i(value)
