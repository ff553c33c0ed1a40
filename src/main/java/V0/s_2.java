/*
 * Two composition steps that each open a replaceable group before returning a value. The caller
 * must end that group before its own group ends.
 */
package V0;

import androidx.compose.material.Colors;
import androidx.compose.runtime.Composer;

/** A theme check and a group step under the decompiled code's invented name. */
public final class s_2 {
    private s_2() {
    }

    /**
     * Whether the colours are the dark theme's; it opens a replaceable group (key) that the caller
     * closes, as the inlined check did.
     */
    public static boolean x(Colors colors, String receiverName, Composer composer, int key) {
        composer.startReplaceGroup(key);
        // isLight flipped: a light palette gives false, a dark one true.
        return !colors.isLight();
    }

    /**
     * Ends the current group (a node group when isNode), opens the replaceable group key and
     * returns the value remembered there, as the inlined remember of the next state did.
     */
    public static Object n(Composer composer, boolean isNode, int key) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        // The old group closes first, so the value read next belongs to the new group. On first
        // composition that value is Composer.Empty (n_2.a).
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
