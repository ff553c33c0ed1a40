/*
 * Draws a clickable button body with no ripple. The box is clipped to the shape, filled with the
 * enabled background colour and optionally bordered, and its content gets the enabled content
 * colour and the given padding.
 */
@file:JvmName("ButtonBodies")

package w7

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import app.compose.ButtonVariantContent
import app.compose.PaddedContainer

// The bodies of the buttons in ButtonComposables that Material has no form of.

/** The plain button: [content] in PaddedContainer, in [colors] on [shape] with [border]; no ripple. */
@Composable
fun plainButton(
    modifier: Modifier,
    colors: ButtonColors,
    border: BorderStroke?,
    contentPadding: PaddingValues,
    shape: Shape,
    onClick: () -> Unit,
    content: ButtonVariantContent,
) {
    // Remembered so the same interaction source survives recomposition; a new one on each pass
    // would lose any press in progress.
    val interaction = remember { MutableInteractionSource() }
    // Only the enabled colours are read, so this button looks the same whatever its state.
    val background = colors.backgroundColor(true).value
    // Clipping comes first, so the fill and the tap area stay within the shape. The border, when
    // present, is drawn over the background.
    Box(
        modifier.clip(shape).background(background, shape)
            .then(if (border != null) Modifier.border(border, shape) else Modifier)
            .clickable(interaction, null, role = Role.Button, onClick = onClick),
    ) {
        // Content inside reads LocalContentColor, so its text and icons take the button's content
        // colour.
        CompositionLocalProvider(LocalContentColor provides colors.contentColor(true).value) {
            PaddedContainer(contentPadding) { content.invoke(this, currentComposer, 0) }
        }
    }
}
