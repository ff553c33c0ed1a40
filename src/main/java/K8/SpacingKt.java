/*
 * Gives Java callers a spacing method that passes every argument unchanged to a_2.K, so its
 * defaults bits zero the same values there.
 */
package K8;

import androidx.compose.ui.Modifier;

/** The padding helper of [a_2] under the name the decompiled Java pieces use. */
public final class SpacingKt {
    private SpacingKt() {
    }

    /** padding(horizontal, top, bottom); defaults marks the values left at 0 */
    public static Modifier spacing(Modifier modifier, float horizontal, float top, float bottom, int defaults) {
        return a_2.K(modifier, horizontal, top, bottom, defaults);
    }
}
