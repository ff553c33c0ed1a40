/*
 * Routes a delete request for downloaded items through a confirmation flag. All other items run
 * the holder's action at once. confirmDelete clears the flag before it runs the action.
 */
package app.compose

import androidx.compose.runtime.MutableState
import items.ItemKind

class DeleteConfirmAction(val state: FileItemStateHolder?, val deleteState: MutableState<Boolean>) {
    fun requestDelete() {
        // Downloaded items ask for confirmation before the action runs.
        if (state!!.kind == ItemKind.DOWNLOADED) {
            deleteState.value = true
        } else {
            state.action.invoke()
        }
    }
    fun confirmDelete() {
        deleteState.value = false
        state?.action?.invoke()
    }
}
