package app.color

import androidx.navigation.NavOptionsBuilder
import app.main.Route
import app.ui.color.NavigateWithArgument

// The decompiled code's names for a navigation a view model asks for (app.ui.color's events).
/** Navigation options by kind (1: the destination once on top of the stack). */
typealias NavigationOptions = app.ui.color.NavigationOptions

/** A navigation to [route] with its argument path. */
fun NavigationRequest(route: Route, arguments: String, navOptions: (NavOptionsBuilder) -> Unit): NavigateWithArgument =
    NavigateWithArgument(route, arguments, navOptions)
