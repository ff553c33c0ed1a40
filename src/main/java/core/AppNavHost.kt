/*
 * Wraps Compose Navigation's NavHost. The builder registers the routes, and startDestination names
 * the first one shown, which must be among them.
 */
package core

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/** The app's navigation host: the routes that builder registers, starting at startDestination. */
@Composable
fun AppNavHost(navController: NavHostController, startDestination: String, builder: NavGraphBuilder.() -> Unit) {
    NavHost(navController = navController, startDestination = startDestination, builder = builder)
}
