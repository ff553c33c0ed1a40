/*
 * Gives Java a second route to the same icon button: raw onClick and content go straight to
 * IconButtons.iconButton, so callers holding untyped lambdas need no cast.
 */
package material;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Material's IconButton under the invented name webinar's ActionLambda calls (IconButtons). */
public final class IconButtonFunctions {
    private IconButtonFunctions() {
    }

    @SuppressWarnings("unchecked")
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource,
            Function2 content, Composer composer, int changed, int defaults) {
        // Raw arguments fill the generic parameters without a check, and changed and defaults pass
        // through unchanged.
        IconButtons.iconButton(onClick, modifier, enabled, interactionSource, content, composer, changed, defaults);
    }
}
