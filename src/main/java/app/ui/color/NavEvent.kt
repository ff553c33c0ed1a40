package app.ui.color

import app.main.Route

/** A navigation to [destination] with the default options: a [Navigate]. */
fun NavEvent(destination: Route): Navigate = Navigate(destination)

/** A navigation to [destination] with its path [argument] and the default options: a [NavigateWithArgument]. */
fun NavEventWithArg(destination: Route, argument: String): NavigateWithArgument =
    NavigateWithArgument(destination, argument, NavigationOptions())
