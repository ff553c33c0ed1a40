package app.ui.color

import androidx.navigation.NavOptionsBuilder
import app.main.Route

/** A navigation to [route] with its [options], as the decompiled code names it. */
fun NavigationEvent(route: Route, options: (NavOptionsBuilder) -> Unit): Navigate = Navigate(route, options)

/** Opens the destination once, on top of the stack. */
val clearTopAndLaunchSingle: (NavOptionsBuilder) -> Unit = NavigationOptions(1)

/** A navigation to [route] with its argument path. */
fun NavigationEvent(route: Route, argument: String, options: (NavOptionsBuilder) -> Unit): NavigateWithArgument =
    NavigateWithArgument(route, argument, options)

/** A navigation to [route], as the webinar screen's search names it. */
fun ScreenMessage(route: Route, options: (NavOptionsBuilder) -> Unit): Navigate = Navigate(route, options)
