/*
 * Wraps a choice of composable in an object: invoking it renders the composable picked by kind,
 * passing the stored modifier and click handler.
 */
package app.ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.ButtonComposables
import app.ui.components.ComposableFunctionsC
import app.ui.request.RequestHelper
import app.ui.util2.ComposeHelpers

/** Invokes one of four composables, chosen by [kind], with the stored modifier and click handler. */
class ScreenContentLambda(
    private val kind: Int,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Only 0, 1 and 2 have their own branch; any other kind, such as 7 or -1, renders
        // RequestButton.
        when (kind) {
            0 -> ComposeHelpers.DatePickerContent((modifier), onClick)
            1 -> ButtonComposables.ActionButton((modifier), onClick)
            2 -> ComposableFunctionsC.ClickableContent((modifier), onClick)
            else -> RequestHelper.RequestButton((modifier), onClick)
        }
    }
}
