/*
 * Holds two Composer steps that callers make between opening and closing their groups: a key-hash
 * update and closing a colour's group.
 */
package composehelpers;

import androidx.compose.runtime.Composer;

import graphics.ColorValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composer steps of app/ui/support/UiUtils.kt under their invented name. */
public final class ComposerHelpers {
    private ComposerHelpers() {
    }

    /** Writes the compound key hash into the node (N.F_2.s). */
    public static <T> void applyKeyHash(int hash, Composer composer, int keyHash, Function2<? super T, ? super Integer, Unit> block) {
        N.F_2.s(hash, composer, keyHash, block);
    }

    /**
     * Ends the group that the caller opened for a theme colour (a node group when isNode) and gives
     * the colour boxed.
     */
    public static ColorValue boxColor(Composer composer, boolean isNode, long color) {
        // isNode must match the group the caller opened, because ending the other kind leaves the
        // composer's groups unbalanced. The colour is only wrapped here, not read from the theme.
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        return new ColorValue(color);
    }
}
