/*
 * Composable restart lambda that calls one of three dialog composables again, using the modifier
 * and two click callbacks it stores. The kind field picks the dialog, and every branch derives its
 * flags from the stored changedFlags, not from the changed argument of invoke.
 */
package app.ui2

import agreement.AgreementDialogs
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import dialogs.ConfirmDialogs
import kotlin.Unit
import kotlin.Function0
import kotlin.jvm.functions.Function2

class ActionDialogContent(
    val modifier: Modifier,
    val onFirstClick: Function0<Unit>,
    val onSecondClick: Function0<Unit>,
    val changedFlags: Int,
    val kind: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Restarts the dialog composable selected by kind with refreshed changed flags
        when (kind) {
            // kind 0 redraws the full agreement dialog, and kind 1 redraws only its content.
            0 -> {
                // The low bit is forced on before conversion, so changedFlags 4 becomes 5 and 5
                // stays 5.
                val flags = V.e_2.b0(changedFlags or 1)
                AgreementDialogs.AgreementDialog(modifier, onFirstClick, onSecondClick, composer, flags)
            }
            1 -> {
                val flags = V.e_2.b0(changedFlags or 1)
                AgreementDialogs.AgreementDialogContent(modifier, onFirstClick, onSecondClick, composer, flags)
            }
            else -> {
                val flags = V.e_2.b0(changedFlags or 1)
                ConfirmDialogs.ConfirmDialog(modifier, onFirstClick, onSecondClick, composer, flags)
            }
        }
    }
}
