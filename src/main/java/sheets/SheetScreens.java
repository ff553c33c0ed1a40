/*
 * Holds the add-to-playlist route's screen for Java route lambdas.
 */
package sheets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import com.torvitor.android.ui.screen.playlist.add.AddToPlaylistViewModel;
import graph.AppNavGraphKt;

/**
 * The nav graph's sheet screens, called with the route's composer by its route lambdas
 * (app.nav.NavComposableAdapter, ComposableScreenRoute): each draws its route's screen from
 * app/routes with the view model that the app's DI makes for the route.
 */
public final class SheetScreens {
    private SheetScreens() {
    }

    /** add_to_playlist/{dareFileId}/{productId}: the playlists a file can join. */
    public static void MainSheet(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        // AppNavGraphKt.routeViewModel supplies an AddToPlaylistViewModel.
        // MediaScreens.AddToPlaylistScreen then draws with it and the nav controller in the same
        // composer.
        app.media.MediaScreens.AddToPlaylistScreen(navController, AppNavGraphKt.routeViewModel(AddToPlaylistViewModel.class, composer, 0), composer, 0);
    }
}
