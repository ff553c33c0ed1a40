/*
 * Composes the rate-the-day mood screen: MainLayout asks AppNavGraphKt.routeViewModel for a
 * RateDaySmileViewModel with the current composer, then passes it with the nav controller to
 * ProgressRoutesKt.RateDaySmileScreen.
 */
package layouts;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.routes.ProgressRoutesKt;
import com.torvitor.android.ui.screen.trackprogress.smile.RateDaySmileViewModel;
import graph.AppNavGraphKt;

/**
 * The nav graph's layout screens, called with the route's composer by its route lambdas
 * (app.nav.NavComposableAdapter, ComposableScreenRoute): each draws its route's screen from
 * app/routes with the view model that the app's DI makes for the route.
 */
public final class LayoutScreens {
    private LayoutScreens() {
    }

    /** rate_day_smile/{progressId}/{anxietyLevel}: the day's mood. */
    public static void MainLayout(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        // Both nested calls get 0 as their changed flags, and the view model lookup runs on every
        // composition of MainLayout.
        ProgressRoutesKt.RateDaySmileScreen(navController, AppNavGraphKt.routeViewModel(RateDaySmileViewModel.class, composer, 0), composer, 0);
    }
}
