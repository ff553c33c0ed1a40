/*
 * Shrinks one-line text step by step until it fits its width or reaches the smallest scale
 * allowed.
 */
package text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** [text] on one line, its font made smaller (down to 70 %) until it fits the width it has. */
@Composable
fun AutoSizeText(text: String, modifier: Modifier, color: Color, style: TextStyle) {
    // The scale is remembered per text, so new text starts again at full size.
    var scale by remember(text) { mutableStateOf(1f) }
    // Each layout that overflows the width lowers the scale by 0.1 and causes another layout: 1.0,
    // then 0.9, then 0.8. Once the scale is no longer above 0.7 it stops shrinking, and the
    // ellipsis cuts whatever still does not fit.
    Text(
        text, modifier, color, maxLines = 1, softWrap = false, overflow = TextOverflow.Ellipsis,
        style = style.copy(fontSize = style.fontSize * scale),
        onTextLayout = { layout -> if (layout.didOverflowWidth && scale > 0.7f) scale -= 0.1f },
    )
}
