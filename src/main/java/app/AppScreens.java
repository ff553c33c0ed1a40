/*
 * Draws the search route. routeViewModel supplies a SearchViewModel for the current composer, and
 * SearchScreen receives it together with the nav controller.
 */
package app;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import com.torvitor.android.ui.screen.search.SearchViewModel;
import graph.AppNavGraphKt;

/**
 * The nav graph's app screens, called with the route's composer by its route lambdas
 * (app.nav.NavComposableAdapter, ComposableScreenRoute): each draws its route's screen from
 * app/routes with the view model that the app's DI makes for the route.
 */
public final class AppScreens {
    private AppScreens() {
    }

    /** search: the file search. */
    public static void MainScreen(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        // The screen always gets changed 0, so it compares its arguments itself rather than
        // relying on the caller's flags.
        app.search.SearchScreens.SearchScreen(navController, AppNavGraphKt.routeViewModel(SearchViewModel.class, composer, 0), composer, 0);
    }
}
