package app.support2;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * A composable of a modifier alone that only app.profile.ComposeRecomposer (kind 5, its restart)
 * names; nothing in the tree composes it or tells what it draws, so it keeps its modifier's space.
 */
public final class ButtonComposables {
    private ButtonComposables() {
    }

    public static void buttonContent(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
