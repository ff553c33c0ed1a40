/*
 * Passes every styling argument straight into Material 3 Text, giving callers one fixed entry
 * point with no defaults, so each parameter must be supplied.
 */
package app.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** The app's plain text, as TextComposable hands its parameters on. */
@Composable
fun BaseText(
    text: String,
    modifier: Modifier,
    color: Color,
    fontSize: TextUnit,
    letterSpacing: TextUnit,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle,
) {
    // text, modifier, color and fontSize go by position and the rest by name, because Text's
    // parameters between fontSize and letterSpacing (font style, weight and family) stay at their
    // defaults here.
    Text(
        text, modifier, color, fontSize, letterSpacing = letterSpacing, textDecoration = textDecoration, textAlign = textAlign,
        lineHeight = lineHeight, overflow = overflow, softWrap = softWrap, onTextLayout = onTextLayout, style = style,
    )
}
