/*
 * Entry points that the navigation graph calls to draw the reset-password and file-list screens.
 * Each screen gets a view model fetched through AppNavGraphKt.routeViewModel in the caller's
 * composition.
 */
package views;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.routes.AuthRoutesKt;
import app.routes.ListRoutesKt;
import com.torvitor.android.ui.screen.auth.reset_password.ResetPasswordViewModel;
import com.torvitor.android.ui.screen.filelist.FileListViewModel;
import graph.AppNavGraphKt;

/**
 * The nav graph's view screens, called with the route's composer by its route lambdas
 * (app.nav.NavComposableAdapter, ComposableScreenRoute): each draws its route's screen from
 * app/routes with the view model that the app's DI makes for the route.
 */
public final class ViewScreens {
    private ViewScreens() {
    }

    /** reset_password: a new password. */
    public static void MainView(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        // The modifier and the caller's changed flags are not passed on; the screen composes with
        // changed 0.
        AuthRoutesKt.ResetPasswordScreen(navController, AppNavGraphKt.routeViewModel(ResetPasswordViewModel.class, composer, 0), composer, 0);
    }

    /** file_list/{productId}/{categoryId}/{categoryName}/{isFileDetailsVisible}: a product's files. */
    public static void DetailView(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        // The route's arguments are not read here; the screen receives only the controller and its
        // view model.
        ListRoutesKt.FileListScreen(navController, AppNavGraphKt.routeViewModel(FileListViewModel.class, composer, 0), composer, 0);
    }
}
