/*
 * Emits an ErrorDialog holding the error through the view model's event sender, suspending until
 * the emit returns.
 */
package app.shared

import androidx.lifecycle.ViewModel
import app.errors.AppException
import app.ui.color.ErrorDialog
import viewmodel.eventSender

/** Shows [error] in the screen's error popup. */
suspend fun ViewModel.showPopupError(error: AppException) {
    eventSender.emit(ErrorDialog(error))
}
