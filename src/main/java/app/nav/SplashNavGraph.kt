/*
 * Declares typed navigation arguments for the app's routes and a composable that hosts the app
 * navigation graph, starting at the splash route unless told otherwise.
 */
package app.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import core.AppNavHost
import graph.appNavGraph

/**
 * Each value pairs an argument name with its NavType, so a destination reading it gets an Int,
 * Long, String or Boolean instead of raw text.
 */
val categoryIdKey = navArgument("categoryId") { type = NavType.IntType }
val categoryNameKey = navArgument("categoryName") { type = NavType.StringType }
val productIdKey = navArgument("productId") { type = NavType.IntType }
val dareFileIdKey = navArgument("dareFileId") { type = NavType.LongType }
val isFileFavoriteKey = navArgument("isFileFavorite") { type = NavType.BoolType }
val isFileDetailsVisibleKey = navArgument("isFileDetailsVisible") { type = NavType.BoolType }
val isCategoryFileKey = navArgument("isCategoryFile") { type = NavType.BoolType }
val linkKey = navArgument("link") { type = NavType.StringType }
val titleKey = navArgument("title") { type = NavType.StringType }
val dateKey = navArgument("date") { type = NavType.LongType }
val positionKey = navArgument("position") { type = NavType.IntType }
/**
 * The name is matched exactly as written, with an underscore, unlike the camel-case names around
 * it.
 */
val subscriptionTypeKey = navArgument("subscription_type") { type = NavType.StringType }
val playlistIdKey = navArgument("playlistId") { type = NavType.LongType }

@Composable
fun SplashRoute(navController: NavHostController, startDestination: String = "splash") {
    // The same controller is passed into appNavGraph, so its destinations navigate through this
    // host.
    AppNavHost(navController = navController, startDestination = startDestination) {
        appNavGraph(navController)
    }
}
