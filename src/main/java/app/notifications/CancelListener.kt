/*
 * Routes a dialog's cancellation by kind: kinds 0 and 1 send a fixed event to the function held as
 * target, and any other kind cancels target as a dialog.
 */
package app.notifications

import android.content.DialogInterface
import app.weeklyprogress.PlayerEvent
import android.content.DialogInterface as DialogHandle

class CancelListener(private val kind: Int, private val target: Any) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) = when (kind) {
        0 -> {
            // The caller must pair kind with target: for kinds 0 and 1, target must be a
            // one-argument function, or the cast throws ClassCastException.
            val eventHandler = target as (viewEvent: Any) -> Unit
            eventHandler(ComposeUiHelpers.TimePickerCancelled)
        }
        1 -> {
            val eventHandler = target as (viewEvent: Any) -> Unit
            eventHandler(PlayerEvent.RESTORE)
        }
        else -> {
            // The di passed in is not used; the dialog that gets cancelled is target.
            val dialog = target as DialogHandle
            dialog.cancel()
        }
    }
}
