/*
 * A single static call that hands an index, its enabled flag, the change callback and the modifier
 * to uishims.CategoryShims.indexSelector in the caller's composer.
 */
package selectors;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** An index selector under the invented name of app/ui/UiLambda.kt (uishims.CategoryShims.indexSelector). */
public final class IndexSelectors {
    private IndexSelectors() {
    }

    public static void indexSelector(int index, boolean enabled, Function1<Object, Unit> onIndexChange, Modifier modifier,
            Function1<Object, Unit> onEvent, Composer composer, int changed) {
        uishims.CategoryShims.indexSelector(index, enabled, onIndexChange, modifier, composer, 0);
    }
}
