/*
 * Dispatches a settings view action: logout is signalled through logoutRequests, restoring
 * purchases runs in its own viewModelScope coroutine so the caller does not wait for it, and any
 * other action emits a navigation event for its route.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.ui.color.Navigate as NavigationEvent
import app.ui.color.NavigationOptions
import com.torvitor.android.ui.screen.profile.settings.SettingsViewModel
import kotlinx.coroutines.launch

suspend fun SettingsViewModel.settingsAction(action: SettingsViewAction) {
    when (action) {
        SettingsViewAction.Logout -> logoutRequests.emit(Unit)
        SettingsViewAction.RestorePurchases -> viewModelScope.launch {
            restorePurchases()
        }
        // Every other action opens its own route, if it has one.
        else -> action.route?.let { route ->
            events.emit(
                NavigationEvent(
                    destination = route,
                    builder = NavigationOptions(),
                ),
            )
        }
    }
}
