/*
 * Gives the profile view model's jobs access to its shared event flow, and sends one navigation
 * event to the auth route through that flow.
 */
package app.lifecycle

import app.main.MainRoute
import app.routing.RouteArguments
import app.ui.color.ConfigService
import app.ui.color.NavigateWithArgument
import app.ui.color.NavigationOptions
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/** The profile view model's screen events, as its jobs reach them. */
object Lifecycle {
    /** The stream of one-off events the profile screen carries out. */
    fun eventChannel(viewModel: ProfileViewModel): MutableSharedFlow<ConfigService> = viewModel.events

    /** A signed-out user who taps the profile's header is sent to sign in. */
    suspend fun navigateBack(viewModel: ProfileViewModel) {
        // The sign-in route gets default route arguments and default navigation options. emit is a
        // suspend call, so this only runs inside a coroutine.
        viewModel.events.emit(NavigateWithArgument(MainRoute.AUTH, RouteArguments.defaults(), NavigationOptions()))
    }
}
