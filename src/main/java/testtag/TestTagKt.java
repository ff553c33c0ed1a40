/*
 * Wraps the downloads list body in a restart group. It registers a ComposeContentLambda (kind 4)
 * that calls QueueSheet again with the same state, the resolved modifier and the original flags.
 */
package testtag;

import addtoplaylist.state.ComposeContentLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import app.history.HistoryState;

/** A list the decompiled code calls with an explicit Composer; the body is in TestTagBodies.kt. */
public final class TestTagKt {
    private TestTagKt() {
    }

    /** The downloaded files of the downloads list, each row as HistoryListBuilder builds it (ComposeContentLambda kind 4). */
    public static void QueueSheet(HistoryState state, Modifier modifier, Composer composer, int changed, int defaults) {
        Composer c = composer.startRestartGroup(1526013969);
        // Mask 2 in defaults, or a null modifier, gives Modifier.Companion. For example, defaults
        // 2 with any modifier gives Modifier.Companion.
        Modifier m = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
        TestTagBodiesKt.downloadedFiles(state, m, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeContentLambda(state, m, changed, defaults, 4));
        }
    }
}
