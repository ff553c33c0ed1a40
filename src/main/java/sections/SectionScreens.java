/*
 * Holds the monthly progress route's screen for Java route lambdas.
 */
package sections;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.routes.ProgressRoutesKt;
import com.torvitor.android.ui.screen.trackprogress.monthly.MonthlyProgressViewModel;
import graph.AppNavGraphKt;

/**
 * The nav graph's section screens, called with the route's composer by its route lambdas
 * (app.nav.NavComposableAdapter, ComposableScreenRoute): each draws its route's screen from
 * app/routes with the view model that the app's DI makes for the route.
 */
public final class SectionScreens {
    private SectionScreens() {
    }

    /** monthly_progress: the month's calendar. */
    public static void MainSection(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        // AppNavGraphKt.routeViewModel supplies a MonthlyProgressViewModel. MonthlyProgressScreen
        // then draws with it and the nav controller in the same composer.
        ProgressRoutesKt.MonthlyProgressScreen(navController, AppNavGraphKt.routeViewModel(MonthlyProgressViewModel.class, composer, 0), composer, 0);
    }
}
