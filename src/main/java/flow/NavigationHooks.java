package flow;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.routes.ProgressRoutesKt;
import com.torvitor.android.ui.screen.trackprogress.score.RateDayScoreViewModel;
import graph.AppNavGraphKt;

/**
 * The nav graph's flow screens, called with the route's composer by its route lambdas
 * (app.nav.NavComposableAdapter, ComposableScreenRoute): each draws its route's screen from
 * app/routes with the view model that the app's DI makes for the route.
 */
public final class NavigationHooks {
    private NavigationHooks() {
    }

    /** rate_day_score/{progressId}: the day's score. */
    public static void FlowScreen(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        ProgressRoutesKt.RateDayScoreScreen(navController, AppNavGraphKt.routeViewModel(RateDayScoreViewModel.class, composer, 0), composer, 0);
    }

    /** Marks the step before the auth route is popped to (app.nav.NavArgumentBuilder kinds 16, 18); the options need nothing of it. */
    public static void beforeAuthNavigation() {
    }
}
