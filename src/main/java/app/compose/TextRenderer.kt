/*
 * Stores a set of text attributes and draws them as one line of Material Text at the modifier
 * passed to Render, so the same styling can be reused with different modifiers.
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

class TextRenderer(val text: String, val color: Color, val letterSpacing: TextUnit, val textDecoration: TextDecoration?, val textAlign: TextAlign?, val lineHeight: TextUnit, val overflow: TextOverflow, val softWrap: Boolean, val onTextLayout: (TextLayoutResult) -> Unit, val style: TextStyle) {
    @Composable
    fun Render(localModifier: Modifier) {
        // maxLines is fixed at 1, so longer text is cut according to overflow rather than wrapped,
        // even when softWrap is true. Font style, weight and family are null, so they come from
        // style.
        Text(text = text, modifier = localModifier, color = color, fontStyle = null, fontWeight = null, fontFamily = null, letterSpacing = letterSpacing, textDecoration = textDecoration, textAlign = textAlign, lineHeight = lineHeight, overflow = overflow, softWrap = softWrap, maxLines = 1, onTextLayout = onTextLayout, style = style)
    }
}
