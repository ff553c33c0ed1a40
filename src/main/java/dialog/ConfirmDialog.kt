/*
 * Builds a two-button confirm dialog by hand against an explicit Composer, and supplies the pieces
 * its content lambda uses. ConfirmDialog opens a restart group and draws a Compose Dialog. The
 * dialog's body is ScaffoldContentLambda, fed with two button colour sets taken from the Material
 * theme. It then registers DialogContentWrapper so the group can be redrawn with the same
 * arguments. DialogButton renders one labelled button, and insetPadding gives equal start and end
 * padding with separate top and bottom values.
 */
package dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.compose.DialogContentWrapper
import app.compose.ScaffoldContentLambda
import uishims.invokeComposable
import uishims.kotlinFunction

// The confirm dialog the decompiled code calls with an explicit Composer (app.compose.DialogContentWrapper
// recomposes it), and the button and padding of its actions (app.compose.DialogActionsContent).

/**
 * A dialog of [titleContent] and [descriptionContent] over two buttons: [iconResId] labels the one
 * that dismisses (none without it), [iconRes] the one that confirms; [isConfirmEnabled] gives the
 * dismissing button the primary colours, the confirming one the other set.
 */
fun ConfirmDialog(
    titleContent: ComposableLambda,
    descriptionContent: ComposableLambda,
    iconResId: Int?,
    iconRes: Int,
    onDismissRequest: kotlin.jvm.functions.Function0<Unit>,
    onConfirmRequest: kotlin.jvm.functions.Function0<Unit>,
    modifier: Modifier,
    isConfirmEnabled: Boolean,
    composer: Composer,
    changed: Int,
    changedFlags: Int,
) {
    // The group key must stay the same across compositions. The matching endRestartGroup below
    // closes the group; dropping either call leaves the composer's group stack unbalanced.
    val restart = composer.startRestartGroup(-1786113460)
    // The body reads theme values and emits the Dialog, so it must run inside the group opened
    // above.
    invokeComposable({
        val colors = androidx.compose.material.MaterialTheme.colors
        // Filled style: the theme's primary colour as the container, with onPrimary for the label.
        val primary = ButtonDefaults.buttonColors(containerColor = colors.primary, contentColor = colors.onPrimary)
        // Muted style: the surface colour as the container with a primary-coloured label, the
        // inverse emphasis of the set above.
        val secondary = ButtonDefaults.buttonColors(containerColor = colors.surface, contentColor = colors.primary)
        // A tap outside the dialog or a back press invokes onDismissRequest.
        Dialog({ onDismissRequest.invoke() }) {
            // The arguments go in the order ScaffoldContentLambda's constructor takes them. Both
            // callbacks pass through kotlinFunction first. The lambda is invoked at once with the
            // current composer and a 0 changed mask.
            ScaffoldContentLambda(
                modifier, titleContent, descriptionContent, iconResId, isConfirmEnabled, primary, secondary,
                kotlinFunction(onDismissRequest), iconRes, kotlinFunction(onConfirmRequest),
            ).invoke(currentComposer, 0)
        }
    }, restart, 0)
    // Captures every argument, including the caller's original changed masks, so a later
    // recomposition calls ConfirmDialog again with identical input.
    val recompose: Any = DialogContentWrapper(
        titleContent, descriptionContent, iconResId, iconRes, onDismissRequest, onConfirmRequest, modifier,
        isConfirmEnabled, changed, changedFlags,
    )
    // endRestartGroup returns null when the group needs no restart scope, so the callback is
    // registered only for a non-null scope. The cast relies on DialogContentWrapper being a
    // (Composer, Int) -> Unit.
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(recompose as (Composer, Int) -> Unit)
}

/** One of the dialog's buttons, labelled by the string [labelRes]. */
@Composable
fun DialogButton(labelRes: Int, modifier: Modifier, colors: ButtonColors, onClick: kotlin.jvm.functions.Function0<Unit>) {
    // The label is centred, so a string that wraps onto two lines stays aligned within the button.
    Button({ onClick.invoke() }, modifier, colors = colors) { Text(stringResource(labelRes), textAlign = TextAlign.Center) }
}

/** Padding inside the dialog: [horizontal] on both sides, [top] and [bottom]. */
fun Modifier.insetPadding(horizontal: Dp = 0.dp, top: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    padding(start = horizontal, top = top, end = horizontal, bottom = bottom)
