package V0;

import androidx.compose.material.Colors;
import androidx.compose.runtime.Composer;

/** A theme check under the decompiled code's invented name. */
public final class s_2 {
    private s_2() {
    }

    /**
     * Whether the colours are the dark theme's; it opens a replaceable group (key) that the caller
     * closes, as the inlined check did.
     */
    public static boolean x(Colors colors, String receiverName, Composer composer, int key) {
        composer.startReplaceGroup(key);
        return !colors.isLight();
    }
}
