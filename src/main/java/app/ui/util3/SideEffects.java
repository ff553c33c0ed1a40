/*
 * Gives Java callers a composable that fills its modifier's space with an empty Spacer.
 */
package app.ui.util3;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * SideEffectFunctionsKt's composable of a modifier alone (its Kotlin facade holds the product
 * card's states), which only app.profile.ComposeRecomposer (kind 4, its restart) names; nothing in
 * the tree composes it or tells what it draws, so it keeps its modifier's space.
 */
public final class SideEffects {
    /**
     * A private constructor keeps this holder of one static function from being instantiated.
     */
    private SideEffects() {
    }

    public static void sideEffectContent(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
