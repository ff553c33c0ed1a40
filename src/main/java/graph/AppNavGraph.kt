/*
 * Registers the app's routes on a NavHost's builder and gives each route's composable its view
 * model. appNavGraph must run inside a NavHost's builder block. routeViewModel must be called
 * while a route is being composed, because viewModel takes its owner from the current back stack
 * entry and its factory from the hosting activity. The cast of that activity fails if it is not a
 * ComponentActivity.
 */
package graph

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.mediaplayer.ScreenActionHandler
import app.routes.findActivity

/** The app's routes (SplashNavGraph's host calls this): the first commit's graph, ScreenActionHandler kind 6. */
fun NavGraphBuilder.appNavGraph(navController: NavHostController) {
    // The handler holds the controller from construction; invoking it with this builder adds the
    // routes during the call.
    ScreenActionHandler(6, navController).invoke(this)
}

/**
 * The view model of the route being drawn, made by the activity's factory (the app's DI) for the
 * route's back stack entry, so the route's arguments reach its SavedStateHandle. The graph's screen
 * holders (pages.PageScreens and the rest) call it.
 */
@Composable
fun <T : ViewModel> routeViewModel(modelClass: Class<T>): T =
    viewModel(modelClass, factory = (LocalContext.current.findActivity() as ComponentActivity).defaultViewModelProviderFactory)
