/*
 * Supplies a yes/no alert dialog with an icon over its text, and a modifier that tints an
 * element's drawn pixels with a brush.
 */
package uikit

import androidx.compose.foundation.layout.Column
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.stringResource

/**
 * A yes/no dialog: [icon] above [text], the buttons' labels as string resources; the first button
 * dismisses, the second confirms. [dismissOnOutside] lets a tap outside dismiss it.
 */
@Composable
fun DareAlertDialog(
    icon: @Composable () -> Unit,
    text: @Composable () -> Unit,
    dismissLabel: Int,
    confirmLabel: Int,
    onDismissRequest: () -> Unit,
    onConfirmRequest: () -> Unit,
    modifier: Modifier,
    dismissOnOutside: Boolean,
) {
    // With dismissOnOutside false, every outside tap or back press is dropped, but the dismiss
    // button still calls onDismissRequest directly.
    AlertDialog(
        onDismissRequest = { if (dismissOnOutside) onDismissRequest() },
        confirmButton = { TextButton(onClick = onConfirmRequest) { Text(stringResource(confirmLabel)) } },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(dismissLabel)) } },
        text = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The icon and the text stack in this order, centred horizontally in the dialog's
                // text slot.
                icon()
                text()
            }
        },
        modifier = modifier,
    )
}

/** Paints [brush] over what the element draws, where it draws (its text takes the gradient). */
fun Modifier.gradientForeground(brush: Brush): Modifier =
    graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen).drawWithContent {
        // The content must be drawn first, because SrcAtop keeps the brush only where pixels
        // already exist. A glyph therefore shows the gradient, and transparent gaps stay clear.
        drawContent()
        // The offscreen layer confines this blend to the element's own pixels; drawn straight onto
        // the canvas, SrcAtop would also tint whatever lies beneath.
        drawRect(brush, blendMode = BlendMode.SrcAtop)
    }
