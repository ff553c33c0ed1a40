package extras;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.routes.ListRoutesKt;
import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel;
import graph.AppNavGraphKt;

/**
 * The nav graph's extra screens, called with the route's composer by its route lambdas
 * (app.nav.NavComposableAdapter, ComposableScreenRoute): each draws its route's screen from
 * app/routes with the view model that the app's DI makes for the route.
 */
public final class ExtraScreens {
    private ExtraScreens() {
    }

    /** flow_file_details/...: a flow file's details. */
    public static void MainExtra(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        ListRoutesKt.FlowFileDetailsScreen(navController, AppNavGraphKt.routeViewModel(JalreVikViewModel.class, composer, 0), composer, 0);
    }
}
