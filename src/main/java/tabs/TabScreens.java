/*
 * Draws the daily inspirations route. MainTab first gets the route's VallaRelViewModel from
 * AppNavGraphKt.routeViewModel on the same composer. It then passes that view model and the nav
 * controller to DailyInspirationsScreen. Both calls get 0 as their changed flags.
 */
package tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.routes.MediaRoutesKt;
import com.torvitor.android.ui.screen.vallarel.VallaRelViewModel;
import graph.AppNavGraphKt;

/**
 * The nav graph's tab screens, called with the route's composer by its route lambdas
 * (app.nav.NavComposableAdapter, ComposableScreenRoute): each draws its route's screen from
 * app/routes with the view model that the app's DI makes for the route.
 */
public final class TabScreens {
    private TabScreens() {
    }

    /** daily_inspirations/{dareFileId}: the daily inspirations' pager. */
    public static void MainTab(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        MediaRoutesKt.DailyInspirationsScreen(navController, AppNavGraphKt.routeViewModel(VallaRelViewModel.class, composer, 0), composer, 0);
    }
}
