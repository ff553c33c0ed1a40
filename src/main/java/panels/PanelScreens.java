/*
 * Draws two route screens for the nav graph. Each method fetches its route's view model by class
 * through AppNavGraphKt.routeViewModel on the route's composer. It then hands that view model,
 * with the navController, to the screen function.
 */
package panels;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.routes.AuthRoutesKt;
import com.torvitor.android.ui.screen.auth.signup.RegistrationViewModel;
import com.torvitor.android.ui.screen.productlist.ProductListViewModel;
import graph.AppNavGraphKt;

/**
 * The nav graph's panel screens, called with the route's composer by its route lambdas
 * (app.nav.NavComposableAdapter, ComposableScreenRoute): each draws its route's screen from
 * app/routes with the view model that the app's DI makes for the route.
 */
public final class PanelScreens {
    private PanelScreens() {
    }

    /** registration: a new account. */
    public static void MainPanel(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        // Registration's screen lives in AuthRoutesKt beside sign-in and is given a registration
        // view model.
        AuthRoutesKt.RegistrationScreen(navController, AppNavGraphKt.routeViewModel(RegistrationViewModel.class, composer, 0), composer, 0);
    }

    /** product_list/{categoryId}/{categoryName}/{isFileDetailsVisible}: a category's products. */
    public static void DetailPanel(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        // Unlike the other screens, this one is reached through app.products.ProductListScreens
        // and is given the product list view model.
        app.products.ProductListScreens.ProductListScreen(navController, AppNavGraphKt.routeViewModel(ProductListViewModel.class, composer, 0), composer, 0);
    }
}
