/*
 * Sets the result state to true only when the given status equals ScreenStatus.Granted.
 */
package app.effects

import androidx.compose.runtime.MutableState
import app.permission.PermissionResult as ScreenState
import app.permission.ScreenStatus

internal fun checkPermission(status: ScreenState, result: MutableState<Boolean>) {
    result.value = status == ScreenStatus.Granted
}
