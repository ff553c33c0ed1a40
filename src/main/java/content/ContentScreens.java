/*
 * Maps two nav routes to their screens. Each screen is drawn with the navigation controller and a
 * view model that AppNavGraphKt.routeViewModel looks up by class with the route's composer.
 */
package content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.routes.WebinarRoutesKt;
import com.torvitor.android.ui.screen.playlist.intro.PlaylistIntroViewModel;
import com.torvitor.android.ui.screen.webinarlist.WebinarListViewModel;
import graph.AppNavGraphKt;

/**
 * The nav graph's content screens, called with the route's composer by its route lambdas
 * (app.nav.NavComposableAdapter, ComposableScreenRoute): each draws its route's screen from
 * app/routes with the view model that the app's DI makes for the route.
 */
public final class ContentScreens {
    private ContentScreens() {
    }

    /** webinar_list/{link}/{title}/{date}: a webinar's recordings. */
    public static void MainContent(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        // Both screens get 0 as their changed flags, so neither takes skip hints from this caller.
        WebinarRoutesKt.WebinarListScreen(navController, AppNavGraphKt.routeViewModel(WebinarListViewModel.class, composer, 0), composer, 0);
    }

    /** playlist_intro: what playlists are. */
    public static void DetailContent(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        // As on the webinar route, the view model is looked up first and then passed into the
        // screen.
        app.playlist.intro.PlaylistIntroScreens.PlaylistIntroScreen(navController, AppNavGraphKt.routeViewModel(PlaylistIntroViewModel.class, composer, 0), composer, 0);
    }
}
