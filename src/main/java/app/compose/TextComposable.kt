/*
 * Captures every argument of a BaseText call as a value object, so the text can be composed later
 * or more than once from the stored values. The composable invoke passes the stored fields through
 * unchanged.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

class TextComposable(
    private val text: String,
    private val modifier: Modifier,
    private val color: Color,
    private val fontSize: TextUnit,
    private val letterSpacing: TextUnit,
    private val textDecoration: TextDecoration?,
    private val textAlign: TextAlign?,
    private val lineHeight: TextUnit,
    private val overflow: TextOverflow,
    private val softWrap: Boolean,
    private val onTextLayout: ((TextLayoutResult) -> Unit)?,
    private val style: TextStyle,
    private val changed: Int,
    private val changed1: Int,
    private val defaultFlags: Int
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match BaseText's parameter list.
        // Reordering the fields in the call would silently swap values of the same type, such as
        // fontSize, letterSpacing and lineHeight.
        BaseText(
            text,
            modifier,
            color,
            fontSize,
            letterSpacing,
            textDecoration,
            textAlign,
            lineHeight,
            overflow,
            softWrap,
            onTextLayout,
            style,
        )
    }
}
