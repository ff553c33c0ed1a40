/*
 * Forwards an icon-button call from Java to IconButtons.iconButton. It narrows the raw content
 * lambda to the composable type that method expects, and passes every argument, including both
 * masks, unchanged.
 */
package material;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Material's IconButton under the name the password field's visibility toggle (ExpandableSectionLambda) calls it by. */
public final class ExpandableFunctions {
    private ExpandableFunctions() {
    }

    /** IconButton(onClick, modifier, enabled, interactionSource, content) */
    @SuppressWarnings("unchecked")
    public static void button(Function0<Unit> onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource,
            Function2 content, Composer composer, int changed, int defaults) {
        // The cast is not checked at run time because of erasure, so content must already be a
        // composable body that takes a Composer and an Integer.
        IconButtons.iconButton(onClick, modifier, enabled, interactionSource, (Function2<? super Composer, ? super Integer, Unit>) content,
                composer, changed, defaults);
    }
}
