/*
 * Runs the product list route inside its own restart group. It opens the group with a fixed key,
 * draws the route with the controller cast to NavHostController, then closes the group. When a
 * scope comes back, it registers a ScreenContent that replays the call.
 */
package app.products;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.home.ScreenContent;
import app.routes.ListRoutesKt;
import com.torvitor.android.ui.screen.productlist.ProductListViewModel;

/**
 * The app's screens under the holder name that the restart lambda app.home.ScreenContent calls:
 * each draws its screen from app/routes with the view model it is given.
 */
public final class ProductListScreens {
    private ProductListScreens() {
    }

    /** product_list: a category's products, in its own restart group, which re-runs through ScreenContent kind 11. */
    public static void ProductListScreen(NavController navController, ProductListViewModel viewModel, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(1134633721);
        // The cast throws ClassCastException unless the controller is a NavHostController.
        ListRoutesKt.ProductListScreen((NavHostController) navController, viewModel, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        // A null scope means nothing read inside the group can invalidate it.
        if (scope != null) {
            scope.updateScope(new ScreenContent(navController, viewModel, changed, 11));
        }
    }
}
