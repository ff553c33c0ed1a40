/*
 * An options lambda that ignores its id and always sets launchSingleTop, plus a helper that wraps
 * a route and any options lambda in a Navigate event.
 */
package app.ui.color

import androidx.navigation.NavOptionsBuilder

/**
 * The options of a navigation a view model asks for; [id] tells the call sites apart. A screen
 * already on top is not opened a second time.
 */
class NavOptions(val id: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Every id gets the same setting; id plays no part in the result.
        builder.launchSingleTop = true
    }
}

/** A navigation to [route] with the options [navOptions] sets: a [Navigate]. */
fun RouteEvent(route: app.main.Route, navOptions: (NavOptionsBuilder) -> Unit): Navigate = Navigate(route, navOptions)
