/*
 * Wraps the item list in its own restart group, so that recomposition re-runs ItemList through
 * ScreenContent kind 28 with the same modifier, items and flags.
 */
package app.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import app.home.ScreenContent;
import app.home.ScreenContentPiecesKt;
import java.util.List;

/** A list that the restart lambda app.home.ScreenContent (kind 28) re-runs; only it names it. */
public final class ItemLists {
    /**
     * The class is never instantiated; it only holds the static composable.
     */
    private ItemLists() {
    }

    /** The items, one text each (a guess; see ScreenContentPieces.kt), in its own restart group. */
    public static void ItemList(Modifier modifier, List<?> items, Composer composer, int changed) {
        // Passing changed flags of 0 makes the inner list compare its arguments itself instead of
        // relying on the caller's flags.
        Composer c = composer.startRestartGroup(-2061526218);
        ScreenContentPiecesKt.ItemList(modifier, items, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        // A null scope means no state was read in the group, so no restart is registered.
        if (scope != null) {
            scope.updateScope(new ScreenContent(modifier, items, changed, 28));
        }
    }
}
