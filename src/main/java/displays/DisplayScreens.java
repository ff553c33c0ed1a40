/*
 * Renders the download list route. HistoryViewModel is fetched through
 * AppNavGraphKt.routeViewModel and passed, with the nav controller, to
 * LibraryRoutesKt.DownloadListScreen under the route's composer.
 */
package displays;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.routes.LibraryRoutesKt;
import com.torvitor.android.ui.screen.history.HistoryViewModel;
import graph.AppNavGraphKt;

/**
 * The nav graph's display screens, called with the route's composer by its route lambdas
 * (app.nav.NavComposableAdapter, ComposableScreenRoute): each draws its route's screen from
 * app/routes with the view model that the app's DI makes for the route.
 */
public final class DisplayScreens {
    private DisplayScreens() {
    }

    /** download_list/{categoryId}/{categoryName}: the downloaded or played files. */
    public static void MainDisplay(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        // The route's categoryId and categoryName are not read here; only navController and the
        // view model reach the screen.
        LibraryRoutesKt.DownloadListScreen(navController, AppNavGraphKt.routeViewModel(HistoryViewModel.class, composer, 0), composer, 0);
    }
}
