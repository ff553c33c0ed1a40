/*
 * Joins a route's name and its arguments into one path and hands it to a RouteNavigator.
 */
package app.navigation

import app.main.Route
import app.navigation.core.RouteNavigator

/** Navigation helpers under the name the collectors call. */
object ComposeHelpers {
    /** Opens [route] with its path arguments [args] ("a/b"). */
    fun addRouteDestination(navigator: RouteNavigator, route: Route, args: String) {
        // args goes in unencoded; an empty string gives a trailing slash.
        navigator.navigate("${route.routeName}/$args")
    }
}
