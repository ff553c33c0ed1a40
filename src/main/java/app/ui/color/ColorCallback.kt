package app.ui.color

import androidx.navigation.NavOptionsBuilder
import app.main.Route

/** The navigation options' lambda under the name the dare details give it ([NavigationOptions]; kind 1: a single copy on top). */
typealias ColorCallback = NavigationOptions

/** A navigation to [route] with its path [arguments] and options [callback]: a [NavigateWithArgument]. */
fun NavigateEvent(route: Route, arguments: String, callback: (NavOptionsBuilder) -> Unit): NavigateWithArgument =
    NavigateWithArgument(route, arguments, callback)

/** The same navigation under the names home's download task gives it, with the options of [NavOptions]. */
fun NavigateEvent(route: Route, args: String, navOptions: NavOptions): NavigateWithArgument =
    NavigateWithArgument(route, args, navOptions)
