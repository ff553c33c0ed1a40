package app.effects

import androidx.compose.runtime.MutableState
import app.ui.color.ScreenState
import app.ui.color.ScreenStatus

/**
 * Any status other than Granted writes false.
 */
internal fun checkPermission(status: ScreenState, result: MutableState<Boolean>) {
    result.value = status == ScreenStatus.Granted
}
