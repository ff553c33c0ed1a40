/*
 * Draws a header and then content inside one restart group. When Compose returns a restart scope,
 * it registers ScreenContent kind 26, so that recomposition re-runs the wrapper with the same
 * arguments.
 */
package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import app.home.ScreenContent;
import kotlin.jvm.functions.Function2;

/** A layout that the restart lambda app.home.ScreenContent (kind 26) re-runs; only it names it. */
public final class ContentLayouts {
    /**
     * The class is never instantiated; it only holds the static composable.
     */
    private ContentLayouts() {
    }

    /**
     * Draws header, then content, in its own restart group. A guess: the plainest form its two
     * composable parameters imply; no screen of the tree calls it.
     */
    public static void ContentWrapper(ComposableLambda header, Function2 content, Composer composer, int changed) {
        // The key stays the same across compositions, so Compose can match this group to its
        // stored state.
        Composer c = composer.startRestartGroup(-1528413371);
        header.invoke(c, 0);
        content.invoke(c, 0);
        // endRestartGroup returns null when nothing in the group read state, and then no restart
        // is registered.
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContent(header, content, changed, 26));
        }
    }
}
