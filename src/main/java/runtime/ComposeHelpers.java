/*
 * Static Java entries for LaunchedEffect and updateChangedFlags, forwarding to the Compose
 * runtime.
 */
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

/** Effect calls under the decompiled code's invented name. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** LaunchedEffect(key, block) */
    public static void launchedEffect(Composer composer, Object key, Function2 block) {
        // The block is cancelled and relaunched whenever key differs from the last composition; 0
        // is passed as changed flags.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** updateChangedFlags: the changed flags a restart lambda hands back to its composable */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
