/*
 * Runs the edit-profile route inside its own restart group. It opens the group with a fixed key,
 * draws the route with the controller cast to NavHostController, then closes the group. When a
 * scope comes back, it registers a ScreenContent that replays the call.
 */
package app.profileedit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.home.ScreenContent;
import app.routes.AccountRoutesKt;
import com.torvitor.android.ui.screen.profile.editprofile.EditProfileViewModel;

/**
 * The app's screens under the holder name that the restart lambda app.home.ScreenContent calls:
 * each draws its screen from app/routes with the view model it is given.
 */
public final class EditProfileScreens {
    private EditProfileScreens() {
    }

    /** edit_profile: the user's name and e-mail, in its own restart group, which re-runs through ScreenContent kind 14. */
    public static void EditProfileScreen(NavController navController, EditProfileViewModel viewModel, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(1093744880);
        // The cast throws ClassCastException unless the controller is a NavHostController.
        AccountRoutesKt.EditProfileScreen((NavHostController) navController, viewModel, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        // A null scope means nothing read inside the group can invalidate it.
        if (scope != null) {
            scope.updateScope(new ScreenContent(navController, viewModel, changed, 14));
        }
    }
}
