/*
 * Draws three route screens for the nav graph. Each method fetches its route's view model by class
 * through AppNavGraphKt.routeViewModel, using the route's composer. It then calls the matching
 * screen function in app.routes with the navController and that view model. The methods hold no
 * state; each call fetches afresh.
 */
package pages;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.routes.AuthRoutesKt;
import app.routes.MiscRoutesKt;
import app.routes.ProgressRoutesKt;
import com.torvitor.android.ui.screen.auth.AuthViewModel;
import com.torvitor.android.ui.screen.auth.login.LoginViewModel;
import com.torvitor.android.ui.screen.brinonex.recent.RecentViewModel;
import com.torvitor.android.ui.screen.trackprogress.text.RateDayTextViewModel;
import graph.AppNavGraphKt;

/**
 * The nav graph's page screens, called with the route's composer by its route lambdas
 * (app.nav.NavComposableAdapter, ComposableScreenRoute): each draws its route's screen from
 * app/routes with the view model that the app's DI makes for the route.
 */
public final class PageScreens {
    /**
     * The class has only static methods, and the private constructor keeps it from being
     * instantiated.
     */
    private PageScreens() {
    }

    /** auth/{show_later}/{from_force_login}: sign-in. */
    public static void MainPage(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        // Sign-in needs two view models, auth and login, fetched one after the other by class on
        // the same composer.
        AuthRoutesKt.AuthScreen(navController, AppNavGraphKt.routeViewModel(AuthViewModel.class, composer, 0), AppNavGraphKt.routeViewModel(LoginViewModel.class, composer, 0), composer, 0, 0);
    }

    /** rate_day_text/{progressId}/{anxietyLevel}/{generalFeel}: the day's note. */
    public static void DetailPage(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        // No route argument is read here; the screen receives only the navController and its view
        // model.
        ProgressRoutesKt.RateDayTextScreen(navController, AppNavGraphKt.routeViewModel(RateDayTextViewModel.class, composer, 0), composer, 0);
    }

    /** recent: the recently played files. */
    public static void SummaryPage(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        // Same shape as the others, with the recent files' view model.
        MiscRoutesKt.RecentScreen(navController, AppNavGraphKt.routeViewModel(RecentViewModel.class, composer, 0), composer, 0);
    }
}
