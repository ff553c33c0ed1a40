/*
 * Type aliases for Navigation's host controller, back-stack entry and argument, options and pop-up
 * builders, plus an object holding the NavType values route arguments are declared with.
 */
package routing

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

// Invented names of the decompiled code for Navigation types.
typealias RouteController = NavHostController
/**
 * Names the same NavHostController as RouteController, so values pass between the two freely.
 */
typealias HostController = NavHostController
typealias BackStackRecord = NavBackStackEntry

// The nav argument, options and pop-up builders (app.nav.NavArgumentBuilder).
typealias ArgumentSpec = androidx.navigation.NavArgumentBuilder
typealias NavigationOptions = androidx.navigation.NavOptionsBuilder
typealias PopUpToOptions = androidx.navigation.PopUpToBuilder

/** The argument types of the graph's routes. */
object ArgTypes {
    /**
     * Only StringType is nullable; IntOrZeroType holds the same IntType object as IntType.
     */
    @JvmField val StringType: androidx.navigation.NavType<String?> = androidx.navigation.NavType.StringType
    @JvmField val IntType: androidx.navigation.NavType<Int> = androidx.navigation.NavType.IntType
    @JvmField val BoolType: androidx.navigation.NavType<Boolean> = androidx.navigation.NavType.BoolType
    /** An int argument, 0 where the route leaves it out (NavType's int default). */
    @JvmField val IntOrZeroType: androidx.navigation.NavType<Int> = androidx.navigation.NavType.IntType
}
