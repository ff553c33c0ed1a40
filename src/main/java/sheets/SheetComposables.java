/*
 * A Java entry point for the playlist dialog's title. It opens a restart group, fills in a missing
 * modifier, draws SheetBodiesKt.playlistDialogTitle and registers ComposeContentLambda kind 5 to
 * redraw it.
 */
package sheets;

import addtoplaylist.state.ComposeContentLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

/** A piece of the playlist dialogs the decompiled code calls with an explicit Composer; the body is in SheetBodies.kt. */
public final class SheetComposables {
    private SheetComposables() {
    }

    /** The title of a playlist dialog (adding a file to a playlist, renaming one) (ComposeContentLambda kind 5). */
    public static void PlaylistActionDialog(String title, Modifier modifier, Composer composer, int changed, int defaults) {
        Composer c = composer.startRestartGroup(-1480190435);
        // Bit 2 of defaults marks the modifier as left out. In that case, or when the modifier is
        // null, the empty Modifier is used, so defaults of 2 with any modifier still gives
        // Modifier.Companion.
        Modifier m = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
        SheetBodiesKt.playlistDialogTitle(title, m, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // The resolved modifier and the original flags go to the restart lambda, so a redraw
            // resolves to the same modifier.
            scope.updateScope(new ComposeContentLambda(title, m, changed, defaults, 5));
        }
    }
}
