package app.ui.color

import androidx.navigation.NavOptionsBuilder
import app.main.Route

// The decompiled code's names for the navigation events of the success story.
/** Navigation options by kind (1: the destination once on top of the stack). */
typealias NavigateMode = NavigationOptions

/** A navigation to [route]. */
fun NavigateAction(route: Route, mode: (NavOptionsBuilder) -> Unit): Navigate = Navigate(route, mode)

/** A navigation to [route] with its argument path [id]. */
fun NavigateWithIdAction(route: Route, id: String, mode: (NavOptionsBuilder) -> Unit): NavigateWithArgument =
    NavigateWithArgument(route, id, mode)
