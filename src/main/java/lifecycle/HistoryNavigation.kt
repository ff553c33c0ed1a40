/*
 * Helpers that let the history view model ask its screen to navigate through its navigation
 * channel.
 */
package lifecycle

import app.main.MainRoute
import app.main.SideRoute
import app.ui.color.ConfigService
import app.ui.color.NavigateWithArgument
import app.ui.color.NavigationArgs
import com.torvitor.android.ui.screen.history.HistoryViewModel
import kotlinx.coroutines.channels.SendChannel

/** The download list's navigation requests, taken by its screen. */
val HistoryViewModel.navigator: SendChannel<ConfigService>
    get() = navigation

/** Sign-in ("auth/{show_later}/{from_force_login}"), which the user may put off. */
fun HistoryViewModel.openAuth() {
    // "true/false" fills show_later with true and from_force_login with false; trySend returns at
    // once and drops the request if the channel can't take it.
    navigation.trySend(NavigateWithArgument(MainRoute.AUTH, "true/false", NavigationArgs(1)))
}

/** The subscription screen ("subscription/{isModal}"). */
fun HistoryViewModel.openSubscription() {
    navigation.trySend(NavigateWithArgument(SideRoute.SUBSCRIPTION, "false", NavigationArgs(1)))
}
