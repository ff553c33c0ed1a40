/*
 * Wraps the profile route in a restart group. It draws AccountRoutesKt.ProfileScreen, then, if
 * Compose returns a scope to restart, registers a ScreenContent that re-runs this method with the
 * same controller, view model and flags.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.home.ScreenContent;
import app.routes.AccountRoutesKt;
import com.torvitor.android.ui.screen.profile.ProfileViewModel;

/**
 * The app's screens under the holder name that the restart lambda app.home.ScreenContent calls:
 * each draws its screen from app/routes with the view model it is given.
 */
public final class ProfileScreens {
    private ProfileScreens() {
    }

    /** profile: the user's account, downloads and settings, in its own restart group, which re-runs through ScreenContent kind 12. */
    public static void ProfileScreen(NavController navController, ProfileViewModel viewModel, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(1012564449);
        // The cast requires a NavHostController; any other NavController fails with
        // ClassCastException.
        AccountRoutesKt.ProfileScreen((NavHostController) navController, viewModel, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        // endRestartGroup returns null when nothing read in the group can change, and then no
        // restart is registered.
        if (scope != null) {
            scope.updateScope(new ScreenContent(navController, viewModel, changed, 12));
        }
    }
}
