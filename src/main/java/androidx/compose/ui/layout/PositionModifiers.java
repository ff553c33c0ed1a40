/*
 * Forwards onGloballyPositioned through a_2.d in this package, so both names attach the same
 * callback to the modifier chain.
 */
package androidx.compose.ui.layout;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** onGloballyPositioned under another invented name of the decompiled code. */
public final class PositionModifiers {
    private PositionModifiers() {
    }

    public static Modifier onPositioned(Modifier modifier, Function1 onPositioned) {
        return a_2.d(modifier, onPositioned);
    }
}
