/*
 * Renders the playlist rename dialog route. Its view model is fetched through
 * AppNavGraphKt.routeViewModel and handed, with the nav controller, to PlaylistRenameScreen.
 */
package dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import com.torvitor.android.ui.screen.playlist.rename.PlaylistRenameViewModel;
import graph.AppNavGraphKt;

/**
 * The nav graph's dialog screens, called with the route's composer by its route lambdas
 * (app.nav.ComposableScreenRoute): each draws its route's screen from app/routes with the view
 * model that the app's DI makes for the route.
 */
public final class DialogScreens {
    private DialogScreens() {
    }

    /** playlist_rename/{playlistId}: a playlist's new name. */
    public static void MainDialog(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        // The view model is fetched first, then passed with navController to the screen; both
        // calls use the route's composer.
        app.common.CommonScreens.PlaylistRenameScreen(navController, AppNavGraphKt.routeViewModel(PlaylistRenameViewModel.class, composer, 0), composer, 0);
    }
}
