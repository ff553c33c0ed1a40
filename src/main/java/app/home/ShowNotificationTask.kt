/*
 * Handles the user's answer to the current notification, then records that notification as shown.
 */
package app.home

import app.main.SideRoute
import app.ui.color.NavOptions
import app.ui.color.RouteEvent
import com.torvitor.android.ui.screen.home.HomeViewModel
import notifications.NotificationType
import viewmodel.eventSender

internal suspend fun HomeViewModel.showNotificationTask(
    agree: Boolean?,
) {
    when (agree) {
        true -> {
            storageRepository.preferences.saveVisibleSetting(true)
        }

        // Only a Rate notification opens support; a false answer to any other type does nothing.
        false -> {
            val type = notification.type
            if (type == NotificationType.Rate) {
                eventSender.emit(RouteEvent(SideRoute.SUPPORT, navOptions = NavOptions(0)))
            }
        }

        null -> Unit
    }
    // Runs for true, false and null alike.
    notificationController.recordShown(notification)
}
