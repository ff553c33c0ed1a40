/*
 * Draws the toolbar row and the tappable icon field that ToolbarComponents wraps in restart
 * groups. Colours and text units arrive packed as Long and are unpacked through colorOf and
 * textUnitOf. The field picks the hint style or the text style by whether text is empty. It
 * replaces that style's size and spacing only with values that are specified.
 */
@file:JvmName("ToolbarBodies")

package toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import uishims.colorOf
import uishims.textUnitOf

// The bodies of ToolbarComponents.

@Composable
fun toolbar(
    modifier: Modifier,
    onLeadingIconClick: () -> Unit,
    leadingIcon: Function2<Composer, Int, Unit>?,
    trailingIcon: Function2<Composer, Int, Unit>?,
    title: String,
    textStyle: TextStyle,
    containerColor: Long,
) {
    Row(modifier.fillMaxWidth().background(colorOf(containerColor)).padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // Without a leading icon no button is drawn, so onLeadingIconClick cannot be reached.
        if (leadingIcon != null) IconButton(onLeadingIconClick) { leadingIcon.invoke(currentComposer, 0) }
        // The title takes the width the icons leave (weight 1), stays on one line and ends in an
        // ellipsis. A long title therefore never pushes the trailing icon off the row.
        Text(title, Modifier.weight(1f).padding(horizontal = 8.dp), style = textStyle, maxLines = 1, overflow = TextOverflow.Ellipsis)
        trailingIcon?.invoke(currentComposer, 0)
    }
}

@Composable
fun iconTextField(
    modifier: Modifier,
    icon: Painter,
    containerColor: Long,
    text: String,
    textStyle: TextStyle,
    fontSize: Long,
    hint: String,
    hintStyle: TextStyle,
    letterSpacing: Long,
    singleLine: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    onIconClick: () -> Unit,
) {
    // An empty text shows the hint in hintStyle: text "" with hint "Search" draws "Search" in
    // hintStyle.
    val style = (if (text.isEmpty()) hintStyle else textStyle).let { style ->
        val size = textUnitOf(fontSize)
        val spacing = textUnitOf(letterSpacing)
        // An unspecified packed size or spacing keeps the chosen style's own value instead of
        // overriding it.
        style.copy(
            fontSize = if (size == TextUnit.Unspecified) style.fontSize else size,
            letterSpacing = if (spacing == TextUnit.Unspecified) style.letterSpacing else spacing,
        )
    }
    // clip comes before background, so the fill takes the 12 dp rounded shape. clickable comes
    // before padding, so taps anywhere in the clipped area, padding included, call onClick.
    Row(
        modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(colorOf(containerColor))
            .clickable(enabled, onClick = onClick).padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text.ifEmpty { hint }, Modifier.weight(1f).padding(vertical = 12.dp), style = style,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE, overflow = TextOverflow.Ellipsis,
        )
        // The icon button has its own click handler, so a tap on it calls onIconClick and not the
        // row's onClick.
        IconButton(onIconClick, enabled = enabled) { Icon(icon, null) }
    }
}
