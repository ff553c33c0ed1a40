package app.ui.color

import app.main.Route

/** A navigation to [route] with the options [options] sets (a merged options block): a [Navigate]. */
fun ColorEvent(route: Route, options: Function1<Any?, Any?>): Navigate = Navigate(route) { options(it) }

/** A request to open [route] from the main screen's bottom bar or banner. */
class ColorRequest(val route: Route)
