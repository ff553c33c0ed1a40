/*
 * Sets launchSingleTop only for kind 1. Any other kind, not only 0, leaves the builder untouched.
 */
package app.ui.color

import androidx.navigation.NavOptionsBuilder

/** Navigation options by [kind]: 1 opens the destination once on top of the stack, 0 keeps the defaults. */
class NavigationArgs(val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        if (kind == 1) builder.launchSingleTop = true
    }
}
