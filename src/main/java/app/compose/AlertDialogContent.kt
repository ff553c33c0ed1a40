/*
 * Holds the dialog arguments until invoke, then passes them unchanged to
 * ConfirmDialogKt.AlertDialog along with the stored changed value. The changed argument that
 * invoke itself receives is ignored.
 */
package app.compose

import dialogs.ConfirmDialogKt

class AlertDialogContent(
    val titleRes: Int,
    val messageRes: Int,
    val buttonRes: Int,
    val iconRes: Int?,
    val modifier: h0.p_2,
    val onDismiss: Function0<Unit>,
    val onConfirm: Function0<Unit>,
    val content: Int,
    val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        val composerImpl = composer as V.r_2
        // The stored content value gets its lowest bit set before V.e_2.b0 converts it; for
        // example, 4 becomes 5 and 5 stays 5.
        val changedFlags = V.e_2.b0(content or 1)
        ConfirmDialogKt.AlertDialog(
            titleRes, messageRes, buttonRes, iconRes, modifier, onDismiss, onConfirm, composerImpl, changedFlags,
            this.changed,
        )
        return Unit
    }
}
