/*
 * Routes the settings screen to a destination: Community without an active subscription goes to
 * ConfigService.navigate with the login status, and every other case emits the destination on the
 * model's events.
 */
package app.settings

import com.torvitor.android.ui.screen.profile.settings.SettingsViewModel
import app.auth.isLoggedIn
import subscription.hasActiveSubscription

internal class NavigateCoroutine(
    private val model: SettingsViewModel,
    private val destination: Destination,
) {

    suspend fun invoke() {
        val details = model.state.value.subscriptionDetails
        // Null details count as no active subscription.
        if (
            (details == null || !hasActiveSubscription(details))
            && destination == Destination.Community
        ) {
            ConfigService.navigate(model, isLoggedIn(model.tokensHolder))
        } else {
            model.events.emit(destination)
        }
    }
}
