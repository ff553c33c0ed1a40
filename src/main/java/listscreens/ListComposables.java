/*
 * Java wrappers that run the ListBodies composables inside restart groups. Each opens a group
 * under its own key, resolves the modifier and draws the body. It then hands any scope the runtime
 * returns a ComposeContentLambda with the same arguments, which reruns it.
 */
package listscreens;

import addtoplaylist.state.ComposeContentLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import app.profile.ProfileDataState;
import explore.ExploreState;

/** List screens' pieces the decompiled code calls with an explicit Composer; the bodies are in ListBodies.kt. */
public final class ListComposables {
    private ListComposables() {
    }

    /**
     * What the search shows under its field: the matching files (a tap opens one), or "nothing found"
     * with its picture, or nothing before a search has run (ComposeContentLambda kind 1).
     */
    public static void PlaylistBulkDeleteScreen(ExploreState state, Modifier modifier, Composer composer, int changed, int defaults) {
        Composer c = composer.startRestartGroup(-671250342);
        // Bit 1 of defaults (value 2) marks the modifier as left out; a null is treated the same,
        // and both become the empty Modifier.Companion.
        Modifier m = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
        ListBodiesKt.searchResults(state, m, c, 0);
        // The runtime returns null when this group never needs restarting, and then no lambda is
        // registered.
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeContentLambda(state, m, changed, defaults, 1));
        }
    }

    /** The profile's spinner, shown while its data loads (ComposeContentLambda kind 3). */
    public static void FollowersDialog(ProfileDataState state, Modifier modifier, Composer composer, int changed, int defaults) {
        Composer c = composer.startRestartGroup(-1967340150);
        Modifier m = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
        ListBodiesKt.profileLoading(state, m, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeContentLambda(state, m, changed, defaults, 3));
        }
    }
}
