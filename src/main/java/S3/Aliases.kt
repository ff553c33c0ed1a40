/*
 * Gives navigation's controller, options builder and pop-up builder short names, and maps their
 * members to extension functions and properties that read or write the real ones. With these,
 * options.b sets launchSingleTop, options.a(route) { } calls popUpTo, and popUpTo.a sets
 * inclusive.
 */
package S3

import androidx.navigation.NavController

// The decompiled code's names for navigation's classes and members.
typealias s_2 = NavController

/** popBackStack() */
fun NavController.n(): Boolean = popBackStack()

typealias J_2 = androidx.navigation.NavOptionsBuilder
typealias Q_2 = androidx.navigation.PopUpToBuilder


/** NavOptionsBuilder.launchSingleTop, `options.b` */
var androidx.navigation.NavOptionsBuilder.b: Boolean
    get() = launchSingleTop
    set(value) { launchSingleTop = value }

/** NavOptionsBuilder.popUpTo(route, block), `options.a(route) { ... }` */
fun androidx.navigation.NavOptionsBuilder.a(route: String, block: (androidx.navigation.PopUpToBuilder) -> Unit) = popUpTo(route, block)

/** PopUpToBuilder.inclusive, `popUpTo.a` */
var androidx.navigation.PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) { inclusive = value }

/** popUpTo's default block, which leaves the options as they are (`S3.b_2.S`) */
object b_2 {
    /**
     * An empty block, so popUpTo(route, S) pops to the route and leaves inclusive at its default.
     */
    val S: (androidx.navigation.PopUpToBuilder) -> Unit = {}
}

/** NavHostController, `S3.F_2` */
typealias F_2 = androidx.navigation.NavHostController
