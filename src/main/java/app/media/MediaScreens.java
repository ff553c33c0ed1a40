/*
 * Each screen function opens a restart group under its own fixed key and draws the route's screen
 * from app.routes with changed flags of 0, so the screen compares its arguments itself. If Compose
 * returns a restart scope, the function registers ScreenContent with its kind: 1 for the audio
 * player, 6 for add to playlist and 24 for a success story. Recomposition then calls the same
 * function again with the same controller, view model and flags.
 */
package app.media;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.home.ScreenContent;
import app.routes.LibraryRoutesKt;
import app.routes.MediaRoutesKt;
import app.routes.MiscRoutesKt;
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel;
import com.torvitor.android.ui.screen.playlist.add.AddToPlaylistViewModel;
import com.torvitor.android.ui.screen.story.SuccessStoryViewModel;

/**
 * The app's screens under the holder name that the restart lambda app.home.ScreenContent calls:
 * each draws its screen from app/routes with the view model it is given.
 */
public final class MediaScreens {
    /**
     * The class is never instantiated; it only holds the static composables.
     */
    private MediaScreens() {
    }

    /** audio_player: the playing file, in its own restart group, which re-runs through ScreenContent kind 1. */
    public static void AudioPlayerScreen(NavController navController, AudioPlayerViewModel viewModel, Composer composer, int changed) {
        // The key stays the same across compositions, so Compose can match this group to its
        // stored state.
        Composer c = composer.startRestartGroup(1840836867);
        // The cast throws ClassCastException for a plain NavController, because the route screens
        // take a NavHostController.
        MediaRoutesKt.AudioPlayerScreen((NavHostController) navController, viewModel, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        // A null scope means nothing in the group read state, so no restart is registered.
        if (scope != null) {
            scope.updateScope(new ScreenContent(navController, viewModel, changed, 1));
        }
    }

    /** add_to_playlist: the sheet that adds a file to a playlist, in its own restart group, which re-runs through ScreenContent kind 6. */
    public static void AddToPlaylistScreen(NavController navController, AddToPlaylistViewModel viewModel, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(550093940);
        // Unlike the other two screens here, this sheet comes from LibraryRoutes, with the same
        // cast rule.
        LibraryRoutesKt.AddToPlaylistScreen((NavHostController) navController, viewModel, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContent(navController, viewModel, changed, 6));
        }
    }

    /** success_story: a user's story, in its own restart group, which re-runs through ScreenContent kind 24. */
    public static void SuccessStoryScreen(NavController navController, SuccessStoryViewModel viewModel, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(2126114079);
        // Same cast rule; this screen comes from MiscRoutes.
        MiscRoutesKt.SuccessStoryScreen((NavHostController) navController, viewModel, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContent(navController, viewModel, changed, 24));
        }
    }
}
