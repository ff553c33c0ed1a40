/*
 * Emits one navigation event through the view model's event handler instead of changing routes
 * directly.
 */
package app.jalrevik

import app.main.SideRoute
import app.ui.color.NavigationEvent
import app.ui.color.clearTopAndLaunchSingle
import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel

/** Navigates to the recent side route. */
internal suspend fun JalreVikViewModel.emitDefaultState() {
    // Route and options are fixed, so every call emits the same event whatever the view model's
    // state.
    eventHandler.emit(NavigationEvent(route = SideRoute.RECENT, options = clearTopAndLaunchSingle))
}
