/*
 * Settings screen state; a null subscriptionDetails counts as no active subscription when
 * navigating.
 */
package app.settings

import app.data.SubscriptionDetails
import app.ui.color.ScreenState

data class SettingsState(
    val screenState: ScreenState,
    val subscriptionDetails: SubscriptionDetails? = null,
)
