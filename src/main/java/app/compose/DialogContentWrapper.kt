/*
 * Re-invokes ConfirmDialog with every argument captured at construction, using the Composer passed
 * to invoke. The changed argument that invoke receives is not used: the stored changed value, with
 * bit 1 set, goes through updateChangedFlags, and changedFlags is passed on as stored.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import V.e_2.b0 as updateChangedFlags
import androidx.compose.ui.Modifier
import dialog.ConfirmDialog
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

// Calls [ConfirmDialog] again with the captured arguments

class DialogContentWrapper(
    val titleContent: ComposableLambda,
    val descriptionContent: ComposableLambda,
    val iconResId: Int?,
    val iconRes: Int,
    val onDismissRequest: Function0<Unit>,
    val onConfirmRequest: Function0<Unit>,
    val modifier: Modifier,
    val isConfirmEnabled: Boolean,
    val changed: Int,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The composer is passed after the eight content arguments, followed by the two flag
        // values.
        ConfirmDialog(
            titleContent,
            descriptionContent,
            iconResId,
            iconRes,
            onDismissRequest,
            onConfirmRequest,
            modifier,
            isConfirmEnabled,
            composer,
            updateChangedFlags(this.changed or 1),
            changedFlags
        )
    }
}
