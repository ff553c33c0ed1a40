package app.ui.color

import androidx.navigation.NavOptionsBuilder
import app.main.Route

/** A navigation to [routeId] with its argument path, as the download list's jobs name it. */
fun NavigationRequest(routeId: Route, args: String, controller: (NavOptionsBuilder) -> Unit): NavigateWithArgument =
    NavigateWithArgument(routeId, args, controller)
