/*
 * Offers a Java-callable entry for the flow file details screen that forwards straight to
 * ListRoutesKt.
 */
package app.ui.util4;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import app.routes.ListRoutesKt;

import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel;

/** The screens that app/jalrevik/NavScreenContent.kt restarts, under its invented name. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The flow file's details ("flow_file_details"), drawn by the app's route. */
    public static void JalreVikScreen(NavController navController, JalreVikViewModel viewModel, Composer composer, int changed) {
        // The cast requires a NavHostController, so any other NavController throws
        // ClassCastException; changed passes through unaltered.
        ListRoutesKt.FlowFileDetailsScreen((NavHostController) navController, viewModel, composer, changed);
    }
}
