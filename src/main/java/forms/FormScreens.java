package forms;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.routes.AuthRoutesKt;
import app.routes.ListRoutesKt;
import com.torvitor.android.ui.screen.auth.forgot_password.ForgotPasswordViewModel;
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel;
import graph.AppNavGraphKt;

/**
 * The nav graph's form screens, called with the route's composer by its route lambdas
 * (app.nav.NavComposableAdapter, ComposableScreenRoute): each draws its route's screen from
 * app/routes with the view model that the app's DI makes for the route.
 */
public final class FormScreens {
    private FormScreens() {
    }

    /** forgot_password/{email}: the code sent to the email, and a new password. */
    public static void EmailForm(NavHostController navController, Modifier modifier, String email, Composer composer, int changed) {
        AuthRoutesKt.ForgotPasswordScreen(navController, AppNavGraphKt.routeViewModel(ForgotPasswordViewModel.class, composer, 0), email, composer, 0);
    }

    /** file_details/... and dare_detail/{dareFileId}/{productId}: a file's details. */
    public static void EntryForm(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        ListRoutesKt.FileDetailsScreen(navController, AppNavGraphKt.routeViewModel(DareDetailViewModel.class, composer, 0), composer, 0);
    }
}
