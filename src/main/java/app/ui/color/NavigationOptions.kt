package app.ui.color

import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options a view model sends with a route: kind 1 keeps a single copy of the
 * destination on top of the back stack; kind 0 (the default) leaves the defaults.
 */
class NavigationOptions(private val kind: Int = 0) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        if (kind == 1) builder.launchSingleTop = true
    }
}

/** A single copy of the destination on top of the back stack. */
val navigationSingleTop = NavigationOptions(1)
