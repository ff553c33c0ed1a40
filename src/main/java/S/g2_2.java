/*
 * Lets callers draw a chip's selectable surface. a casts onClick to Function0 and passes it on to
 * uishims.ComposableShims.chipSurface. The selection state, enabled flag, interaction source, both
 * packed colours and the content go with it.
 */
package S;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Material's selectable Surface, as a chip draws itself, under the decompiled code's invented name. */
public final class g2_2 {
    private g2_2() {
    }

    /**
     * Surface(selected, onClick, modifier, enabled, interactionSource, color, contentColor, content) on the chip's shape;
     * onClick a Function0 (typed Object so that Kotlin callers holding a kotlin.jvm.functions.Function0 reach it too)
     */
    @SuppressWarnings("unchecked")
    public static void a(boolean selected, Object onClick, Modifier modifier, boolean enabled,
            MutableInteractionSource interactionSource, long containerColor, long contentColor, Function2 content,
            Composer composer, int changed) {
        // An onClick that is not a Function0 fails here with ClassCastException before anything is
        // drawn, while a null onClick passes the cast as null. The shim receives 0 as its changed
        // value instead of the caller's.
        uishims.ComposableShims.chipSurface(selected, (Function0<Unit>) onClick, modifier, enabled, interactionSource, containerColor, contentColor,
                content, composer, 0);
    }
}
