/*
 * Java wrappers that run each category row body inside a restart group keyed by its own constant.
 * Each registers a CategoryItemContent as the group's restart, so the row can recompose alone with
 * its original arguments.
 */
package app.category;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The rows that CategoryItemContent restarts (kinds 0-2), each in its own restart group, called
 * with an explicit composer by language.LanguageRow, icontext.IconTextRow and datedtitle.DatedTitleRow.
 */
public final class CategoryItemRows {
    private CategoryItemRows() {
    }

    /** Kind 0: a title with its text, checked when selected. */
    public static void iconTextRow(int changed, Composer composer, Modifier modifier, String title, String text, Function0<Unit> onClick, boolean selected) {
        // The key must stay distinct among these groups; the three methods use different
        // constants.
        Composer c = composer.startRestartGroup(-1470931620);
        // Passing 0 as changed tells the body that none of its arguments is known to be unchanged,
        // so it compares them all.
        CategoryItemBodiesKt.IconTextRowBody(modifier, title, text, onClick, selected, c, 0);
        // endRestartGroup returns null when the body read nothing that could invalidate it; then
        // no restart is registered.
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // Kinds 0 and 1 share one constructor and differ only in the last argument, which
            // selects the body the restart calls.
            scope.updateScope(new CategoryItemContent(title, text, selected, modifier, onClick, changed, 0));
        }
    }

    /** Kind 1: a title with its date, coloured when selected. */
    public static void datedTitleRow(int changed, Composer composer, Modifier modifier, String title, String date, Function0<Unit> onClick, boolean selected) {
        Composer c = composer.startRestartGroup(1085539204);
        CategoryItemBodiesKt.DatedTitleRowBody(modifier, title, date, onClick, selected, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CategoryItemContent(title, date, selected, modifier, onClick, changed, 1));
        }
    }

    /** Kind 2: a language to choose. */
    public static void languageRow(int changed, Composer composer, Modifier modifier, String name, String code, Function0<Unit> onClick, boolean selected) {
        Composer c = composer.startRestartGroup(-613207521);
        CategoryItemBodiesKt.LanguageRowBody(modifier, name, code, onClick, selected, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // The language row uses a different constructor, with modifier before selected and no
            // kind argument.
            scope.updateScope(new CategoryItemContent(name, code, modifier, selected, onClick, changed));
        }
    }
}
