/*
 * Lets Java call AnimatedVisibility, passing its composer, changed flags and defaults mask
 * straight through.
 */
package uishims;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/** Compose animation's composables in the compiled form the decompiled code calls, with a composer. */
public final class AnimationCalls {
    private AnimationCalls() {
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void AnimatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            Object content, Composer composer, int changed, int defaults) {
        // The Java cast is checked, so content must be a Function3 or this throws
        // ClassCastException, though its type arguments go unchecked. Each bit of defaults selects
        // an earlier parameter that takes its default.
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, (Function3) content, composer, changed, defaults);
    }
}
