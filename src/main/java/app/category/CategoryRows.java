/*
 * Runs the profile's category row body inside its own restart group. It registers a ContentLambda2
 * carrying the same arguments, so the row can recompose alone.
 */
package app.category;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.history.HistoryCategory;
import app.profile.ContentLambda2;
import app.routes.AccountRoutesKt;

import kotlin.jvm.functions.Function2;

/** The profile's category rows under the decompiled code's invented name. */
public final class CategoryRows {
    private CategoryRows() {
    }

    /** A category of the user's downloads on a background (packed colour): its icon, name and count; a tap runs onSelect(id, name). */
    public static void CategoryRow(HistoryCategory category, long color, Modifier modifier, Function2 onSelect, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1132488236);
        AccountRoutesKt.CategoryRowContent(category, color, modifier, onSelect, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // The cast is to the Function2 type that updateScope takes. The lambda receives the
            // caller's original changed bits, while the first run passed 0.
            scope.updateScope((Function2) new ContentLambda2(category, color, modifier, onSelect, changed));
        }
    }
}
