/*
 * Builds the options passed to a navigate call. Every kind pops the back stack up to and including
 * [from]; only kind 1 also sets launchSingleTop.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options of the sign-in flow's events; [kind] picks them: 0 leaves the splash
 * behind for good, 1 leaves behind the screen it comes from ([from], the splash unless given) and
 * keeps a single copy of the destination on top.
 */
class RouteOptions(private val kind: Int, private val from: String = "splash") : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        if (kind == 1) {
            options.launchSingleTop = true
        }
        // Because the pop is inclusive, the [from] screen itself leaves the stack, so Back never
        // returns to it.
        options.popUpTo(from) { inclusive = true }
    }
}
