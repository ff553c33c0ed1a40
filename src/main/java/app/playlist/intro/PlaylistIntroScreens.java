/*
 * Runs the playlist intro route inside its own restart group. It opens the group with a fixed key,
 * draws the route with the controller cast to NavHostController, then closes the group. When
 * Compose returns a scope, it registers a ScreenContent that replays the same call.
 */
package app.playlist.intro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.home.ScreenContent;
import app.routes.LibraryRoutesKt;
import com.torvitor.android.ui.screen.playlist.intro.PlaylistIntroViewModel;

/**
 * The app's screens under the holder name that the restart lambda app.home.ScreenContent calls:
 * each draws its screen from app/routes with the view model it is given.
 */
public final class PlaylistIntroScreens {
    private PlaylistIntroScreens() {
    }

    /** playlist_intro: what playlists are, in its own restart group, which re-runs through ScreenContent kind 9. */
    public static void PlaylistIntroScreen(NavController navController, PlaylistIntroViewModel viewModel, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(701208051);
        // The cast throws ClassCastException unless the controller is a NavHostController.
        LibraryRoutesKt.PlaylistIntroScreen((NavHostController) navController, viewModel, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        // A null scope means nothing read inside the group can invalidate it, so there is nothing
        // to register.
        if (scope != null) {
            scope.updateScope(new ScreenContent(navController, viewModel, changed, 9));
        }
    }
}
