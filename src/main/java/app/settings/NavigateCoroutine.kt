package app.settings

import com.torvitor.android.ui.screen.profile.settings.SettingsViewModel

internal class NavigateCoroutine(
    private val model: SettingsViewModel,
    private val destination: Destination,
) {

    suspend fun invoke() {
        val details = model.state.value.subscriptionDetails
        // Community is sent to ConfigService when details are missing or inactive; every other
        // destination is emitted directly.
        if (
            (details == null || !SubscriptionUtils.isActive(details))
            && destination == Destination.Community
        ) {
            ConfigService.navigate(model, AuthUtils.isLoggedIn(model.tokensHolder))
        } else {
            model.events.emit(destination)
        }
    }
}
