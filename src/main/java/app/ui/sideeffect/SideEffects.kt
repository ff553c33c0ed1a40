/*
 * Lets any view model ask its screen to navigate by emitting onto the sideEffects flow. tryEmit
 * does not suspend, so these helpers work outside coroutines, and its result is discarded.
 */
package app.ui.sideeffect

import androidx.lifecycle.ViewModel
import app.main.MainRoute
import app.main.SideRoute
import app.navigation.BackNavigation
import app.ui.color.NavigateWithArgument
import app.ui.color.NavigationOptions
import w2.c0_2

/** Locked content for a signed-in user: the subscription screen, as a modal. */
fun ViewModel.showSubscriptionDialog() {
    c0_2.k(this).tryEmit(NavigateWithArgument(SideRoute.SUBSCRIPTION, "true", NavigationOptions(1)))
}

/** Locked content for a signed-out user: the sign-in screen, which may be put off. */
fun ViewModel.showLoginDialog() {
    c0_2.k(this).tryEmit(NavigateWithArgument(MainRoute.AUTH, "true/false", NavigationOptions(1)))
}

fun ViewModel.navigateBack() {
    // Emits the BackNavigation object rather than a NavigateWithArgument, so the collector
    // receives a back request with no route.
    c0_2.k(this).tryEmit(BackNavigation)
}

/** The view model's one-off events (navigation, back), which its screen collects. */
val ViewModel.sideEffects get() = c0_2.k(this)
