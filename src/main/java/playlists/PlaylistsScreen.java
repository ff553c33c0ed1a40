/*
 * Gives Java callers a static entry for the playlists content that forwards items, modifier and
 * both callbacks to uishims.CategoryShims.playlistsContent.
 */
package playlists;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The playlists' content under the decompiled code's invented name: app.ui.OnboardingContentHost kind 1
 * restarts it with the category picker's argument shape (items, modifier, a start and a pick).
 */
public final class PlaylistsScreen {
    private PlaylistsScreen() {
    }

    @SuppressWarnings("unchecked")
    public static void PlaylistsContent(List<?> items, Modifier modifier, Function0<Unit> onStart, Function1 onSelect,
            Composer composer, int changed) {
        // The caller's changed flags are not passed on; 0 is, so no argument is marked as already
        // compared.
        uishims.CategoryShims.playlistsContent(items, modifier, onStart, onSelect, composer, 0);
    }
}
