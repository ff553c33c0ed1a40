/*
 * Forwards an AnimatedVisibility call. It fills in the modifier, exit and label when their
 * defaults bit is set or they are null, and unwraps a ComposableLambda into its content function
 * first.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/** AnimatedVisibilityKt under the decompiled code's invented name. */
public final class a_2 {
    private a_2() {
    }

    /**
     * AnimatedVisibility(visible, modifier, enter, exit, label, content); defaults bits 1, 3 and 4 leave the
     * modifier, the exit (fade and shrink out) and the label at their defaults.
     */
    @SuppressWarnings("unchecked")
    public static void b(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            Object content, Composer composer, int changed, int defaults) {
        // Only bits 1 to 3 of changed pass on (mask 0xe), so changed 0x36 becomes 0x6. The
        // callee's defaults are always 0 because every default is already resolved here.
        AnimatedVisibilityKt.AnimatedVisibility(visible, (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier,
                enter, (defaults & 8) != 0 || exit == null
                        ? animation.Transitions.INSTANCE.defaultExit()
                        : exit,
                (defaults & 16) != 0 || label == null ? "AnimatedVisibility" : label,
                (Function3) (content instanceof composable.ComposableLambda ? ((composable.ComposableLambda) content).asContent() : content),
                composer, changed & 0xe, 0);
    }
}
