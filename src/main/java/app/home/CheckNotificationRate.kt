/*
 * Loads the current notification into the view model and, for rate notifications only, records it
 * as shown or sets showDareProView, chosen by the account flow's first value.
 */
package app.home

import app.notification.NotificationType
import com.torvitor.android.ui.screen.home.HomeViewModel
import kotlinx.coroutines.flow.first

internal suspend fun HomeViewModel.checkNotificationRate() {
    notification = notificationController.loadNotification()
    // Only rate notifications are handled here.
    if (notification.notificationType != NotificationType.Rate) return
    if (accountRepository.flow.first()) {
        notificationController.recordShown(notification)
    } else {
        updateState(showDareProView = true)
    }
}
