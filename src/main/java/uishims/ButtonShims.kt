/*
 * Supplies button and dialog composables that Java callers reach as static methods of ButtonShims,
 * each a thin arrangement of Material pieces. Icons take drawable ids through painterResource,
 * labels take string ids through stringResource, and every icon has a null description. Colours
 * arrive in three forms: Material theme colours, an ARGB Int, or a packed Long read through
 * colorOf.
 */
@file:JvmName("ButtonShims")

package uishims

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

// The plainest working forms of the button composables the decompiled code calls and nobody
// declares (buttons.ButtonComposables hands on to these).

/** An icon button showing a drawable; mode 0 draws the bare icon, any other mode on a primary circle. */
@Composable
fun resourceButton(mode: Int, icon: Int, modifier: Modifier, onClick: () -> Unit) {
    // Any non-zero mode fills, so modes 1 and 2 both draw the primary circle with an onPrimary
    // icon.
    val filled = mode != 0
    // The background is appended to the caller's modifier, so any padding the caller sets shrinks
    // the circle inside it.
    IconButton(
        onClick,
        if (filled) modifier.background(MaterialTheme.colors.primary, CircleShape) else modifier,
    ) {
        Icon(
            painterResource(icon),
            null,
            tint = if (filled) MaterialTheme.colors.onPrimary else LocalContentColor.current,
        )
    }
}

/** An icon button showing a drawable in the given ARGB tint. */
@Composable
fun toggleButton(icon: Int, tint: Int, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
    // With enabled false, taps are ignored, while the explicit tint is still drawn as given.
    IconButton(onClick, modifier, enabled) {
        // Color(Int) reads ARGB, so 0xFF000000.toInt() is opaque black, and a zero alpha byte
        // makes the icon invisible.
        Icon(painterResource(icon), null, tint = Color(tint))
    }
}

/** A button labelled with text. */
@Composable
fun labelButton(
    text: String?,
    modifier: Modifier,
    colors: ButtonColors,
    contentPadding: PaddingValues,
    border: BorderStroke?,
    onClick: () -> Unit,
) {
    Button(onClick, modifier, border = border, colors = colors, contentPadding = contentPadding) {
        // A null text shows an empty label rather than failing.
        Text(text.orEmpty())
    }
}

/** A button showing a drawable. */
@Composable
fun iconButton(icon: Int, modifier: Modifier, colors: ButtonColors, onClick: () -> Unit) {
    Button(onClick, modifier, colors = colors, contentPadding = ButtonDefaults.ContentPadding) {
        Icon(painterResource(icon), null)
    }
}

/** A row of the first slot, the content and the second slot. */
@Composable
fun slotButton(content: @Composable () -> Unit, firstSlot: @Composable () -> Unit, secondSlot: @Composable () -> Unit) {
    // No modifier is taken, and the row sizes to its slots in the order first, content, second.
    Row(verticalAlignment = Alignment.CenterVertically) {
        firstSlot()
        content()
        secondSlot()
    }
}

/** An outlined button showing a drawable. */
@Composable
fun outlinedIconButton(icon: Int, modifier: Modifier, colors: ButtonColors, onClick: () -> Unit) {
    // The border, shape and padding are OutlinedButton's defaults; only the colours come from the
    // caller.
    OutlinedButton(onClick, modifier, colors = colors) {
        Icon(painterResource(icon), null)
    }
}

/** An icon button showing a painter in the given packed colour. */
@Composable
fun painterButton(onClick: () -> Unit, painter: Painter, color: Long, modifier: Modifier) {
    IconButton(onClick, modifier) {
        Icon(painter, null, tint = colorOf(color))
    }
}

/** An alert dialog of string resources: title, message, one confirm button, an optional icon beside the title. */
@Composable
fun alertDialog(
    titleRes: Int,
    messageRes: Int,
    buttonRes: Int,
    iconRes: Int?,
    modifier: Modifier,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // There is no dismiss button. An outside tap or back press calls onDismiss, and onConfirm is
    // the only callback a button reaches.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onConfirm) { Text(stringResource(buttonRes)) } },
        modifier = modifier,
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Without an icon, the title row holds only the text, with no gap left for the
                // icon.
                if (iconRes != null) Icon(painterResource(iconRes), null)
                Text(stringResource(titleRes))
            }
        },
        text = { Text(stringResource(messageRes)) },
    )
}
