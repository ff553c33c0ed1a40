package P0

// Invented names of the decompiled code for Compose text types (mapped as V/Aliases.kt describes).
typealias J_2 = androidx.compose.ui.text.TextStyle

/**
 * TextStyle(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, ..., lineHeight) with
 * packed colour and text units (0 leaves one unset), as the decompiled code builds it; the seventh
 * value and the mask are the compiled constructor's and not needed here.
 */
fun J_2(
    color: Long,
    fontSize: Long,
    fontWeight: androidx.compose.ui.text.font.FontWeight?,
    fontStyle: androidx.compose.ui.text.font.FontStyle?,
    fontFamily: androidx.compose.ui.text.font.FontFamily?,
    letterSpacing: Long,
    unused: Int,
    lineHeight: Long,
    defaults: Int,
): androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle(
    color = if (color == 0L) androidx.compose.ui.graphics.Color.Unspecified else uishims.colorOf(color),
    fontSize = uishims.textUnitOf(fontSize),
    fontWeight = fontWeight,
    fontStyle = fontStyle,
    fontFamily = fontFamily,
    letterSpacing = uishims.textUnitOf(letterSpacing),
    lineHeight = uishims.textUnitOf(lineHeight),
)
