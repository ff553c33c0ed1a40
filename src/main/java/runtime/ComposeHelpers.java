package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;

/** Effect calls under the decompiled code's invented name. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** LaunchedEffect(key, block) */
    public static void launchedEffect(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** updateChangedFlags */
    public static int updateChangedFlags(int flags) {
        return V.e_2.b0(flags);
    }
}
