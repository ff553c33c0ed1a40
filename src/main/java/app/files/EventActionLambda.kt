/*
 * Turns a fixed integer mode into a zero-argument callback that passes one constant event value to
 * onEvent on each call. The mode is set at construction and never changes, so every invocation of
 * one instance sends the same value.
 */
package app.files

import app.auth.AuthEvent
import app.config.Environment
import app.filter.FilterEvent
import app.navigation.NavigationEvent
import app.signin.AuthProvider
import app.subscription.SubscriptionPlanState
import app.ui.screens.ShareEvent
import app.ui.webinar.ActionEvent
import app.ui.webinar.ActionEvent2
import app.ui.webinar.ActionEvent3
import app.ui.webinar.RETRY
import app.weeklyprogress.PlayerEvent

class EventActionLambda(val mode: Int, val onEvent: (Any) -> Unit) : () -> Unit {

    override fun invoke() {
        // Some modes share a value: 3 and 4 both send DOWNLOADS, 6 and 7 ON_DISMISS, 9 and 10
        // CLACK, and 24 through 26 RESUME.
        when (mode) {
            0 -> onEvent(SearchAction)
            1 -> onEvent("")
            2 -> onEvent(SubscriptionPlanState.MONTHLY)
            3 -> onEvent(NavigationEvent.DOWNLOADS)
            4 -> onEvent(NavigationEvent.DOWNLOADS)
            5 -> onEvent(NavigationEvent.MOBILE_LOGIN)
            6 -> onEvent(ShareEvent.ON_DISMISS)
            7 -> onEvent(ShareEvent.ON_DISMISS)
            8 -> onEvent(ShareEvent.SHARE)
            9 -> onEvent(FilterEvent.CLACK)
            10 -> onEvent(FilterEvent.CLACK)
            11 -> onEvent(FilterEvent.APPLY)
            // Modes 12 and 13 hand onEvent a bare Int, 1 or 0, rather than a typed event.
            12 -> onEvent(1)
            13 -> onEvent(0)
            14 -> onEvent(AuthEvent.FORGOT_PASSWORD)
            15 -> onEvent(AuthEvent.ON_DISMISS)
            16 -> onEvent(AuthEvent.NAV2)
            17 -> onEvent(AuthProvider.Facebook)
            18 -> onEvent(AuthProvider.Google)
            19 -> onEvent(AuthProvider.Email)
            20 -> onEvent(Environment.DEV)
            21 -> onEvent(Environment.STAGE)
            22 -> onEvent(Environment.PROD)
            23 -> onEvent(PlayerEvent.PAUSE)
            24 -> onEvent(PlayerEvent.RESUME)
            25 -> onEvent(PlayerEvent.RESUME)
            26 -> onEvent(PlayerEvent.RESUME)
            27 -> onEvent(ActionEvent.RETRY)
            // Any mode above 28, or below 0, falls to the else branch and sends ActionEvent3.
            28 -> onEvent(ActionEvent2)
            else -> onEvent(ActionEvent3)
        }
    }
}
