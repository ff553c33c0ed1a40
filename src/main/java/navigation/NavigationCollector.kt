/*
 * Turns each navigation event emitted into it into a navController.navigate call, building the
 * route string from the event's destination and argument and passing the event's builder along. As
 * a FlowCollector it runs once per emitted value, in emission order; a value of any other type
 * matches no branch and is dropped without navigating.
 */
package navigation

import androidx.navigation.NavHostController
import app.main.SideRoute
import app.navigation.NavigateToWithArgs
import app.ui.color.Navigate
import app.ui.color.NavigateWithArgument
import kotlinx.coroutines.flow.FlowCollector

/**
 * Carries out the main view model's navigation events on [navController] (kind 9, as
 * app.main.ActivityStateLauncher collects them).
 */
class NavigationCollector(private val kind: Int, private val navController: NavHostController) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Worked routes: SUBSCRIPTION becomes its route name plus "/false". A NavigateToWithArgs
        // whose bare name the graph knows goes there and its arguments are discarded; otherwise
        // name and arguments are joined by a slash, as in name/5.
        when (value) {
            // The subscription's route takes whether it is shown as a modal.
            is Navigate -> navController.navigate(
                if (value.destination == SideRoute.SUBSCRIPTION) "${value.destination.routeName}/false" else value.destination.routeName,
                value.builder,
            )
            is NavigateWithArgument -> navController.navigate("${value.destination.routeName}/${value.argument}", value.builder)
            // A route that the graph registers without arguments (the playlists' intro) takes none.
            is NavigateToWithArgs -> navController.navigate(
                if (navController.graph.findNode(value.destination.routeName) != null) value.destination.routeName
                else "${value.destination.routeName}/${value.arguments}",
                value.builder,
            )
        }
    }
}
