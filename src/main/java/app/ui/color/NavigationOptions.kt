/*
 * The options lambda sent with a route, plus one shared single-top instance that callers can reuse
 * instead of building their own.
 */
package app.ui.color

import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options a view model sends with a route: kind 1 keeps a single copy of the
 * destination on top of the back stack; kind 0 (the default) leaves the defaults. [popUpToRoute], a
 * route's name, asks the screen that navigates to pop back to that route's entry first (inclusive),
 * if the back stack holds one.
 */
class NavigationOptions(private val kind: Int = 0, val popUpToRoute: String? = null) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Only kind is read here, and any kind other than 1 changes nothing. invoke never reads
        // popUpToRoute; only code that reads the field can act on it.
        if (kind == 1) builder.launchSingleTop = true
    }
}

/** A single copy of the destination on top of the back stack. */
val navigationSingleTop = NavigationOptions(1)
