package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.main.Route

/** Navigates to [route] with the options [onResult] sets. */
fun navigate(navController: NavController, route: Route, onResult: (NavOptionsBuilder) -> Unit) =
    navController.navigate(route.routeName, onResult)

/** Navigates to [route] with its argument path [argument] ("route/argument"). */
fun navigateWithArgs(navController: NavController, route: Route, argument: String, onResult: (NavOptionsBuilder) -> Unit) =
    navController.navigate("${route.routeName}/$argument", onResult)
