/*
 * Wraps home's category and story list bodies in restart groups whose keys differ by one. Each
 * registers a ListContentLambda whose kind, 0 or 1, picks the list it re-runs with the same items,
 * modifier and onSelect.
 */
package app.category;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import app.routes.HomeRoutesKt;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Home's category and story lists (categorylist.CategoryList, storylist.StoryList), each in its own
 * restart group, which re-runs through ListContentLambda (kinds 0 and 1); the bodies are home's.
 */
public final class ListContents {
    private ListContents() {
    }

    /** The categories, a card each; a tap hands the category to onSelect. */
    public static void categoryList(List<?> items, Modifier modifier, Function1<?, ?> onSelect, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1247829313);
        // Passing 0 as changed makes the body compare every argument itself.
        HomeRoutesKt.CategoryListContent(items, modifier, onSelect, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        // A null scope means the body read nothing that could invalidate it, so no restart is
        // kept.
        if (scope != null) {
            scope.updateScope(new ListContentLambda(changed, 0, modifier, items, onSelect));
        }
    }

    /** The success stories, a card each; a tap hands the story to onSelect. */
    public static void storyList(List<?> items, Modifier modifier, Function1<?, ?> onSelect, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1247829312);
        HomeRoutesKt.StoryListContent(items, modifier, onSelect, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // Kind 1 here must match the story list in ListContentLambda, just as kind 0 matches
            // the category list.
            scope.updateScope(new ListContentLambda(changed, 1, modifier, items, onSelect));
        }
    }
}
