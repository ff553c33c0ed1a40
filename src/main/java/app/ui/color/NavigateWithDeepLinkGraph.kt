/*
 * Carries an ordered list of Routes as one ConfigService subclass value.
 */
package app.ui.color

import app.main.Route

data class NavigateWithDeepLinkGraph(
    val routes: List<Route>,
) : ConfigService()
