/*
 * Sends one navigation event to the settings view model's events. A signed-in user gets the
 * subscription route with the argument "false"; anyone else gets the auth route with default
 * arguments. Both use default navigation options.
 */
package app.settings

import app.main.MainRoute
import app.main.SideRoute
import app.routing.RouteArguments
import app.ui.color.NavigateWithArgument
import app.ui.color.NavigationOptions
import com.torvitor.android.ui.screen.profile.settings.SettingsViewModel

/** Where the settings send a user who may not reach a subscriber's place. */
object ConfigService {
    /** A signed-in user to the plans, a signed-out one to sign in. */
    suspend fun navigate(model: SettingsViewModel, isLoggedIn: Boolean) {
        model.events.emit(
            if (isLoggedIn) NavigateWithArgument(SideRoute.SUBSCRIPTION, "false", NavigationOptions())
            else NavigateWithArgument(MainRoute.AUTH, RouteArguments.defaults(), NavigationOptions()),
        )
    }
}
