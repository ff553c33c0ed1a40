/*
 * Maps a list-row call that uses the usual Compose argument layout onto HubShims.listCard. Only
 * content, modifier, the two slots, colours, padding, shape and onClick are forwarded.
 */
package w7;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The app's list row (a button with leading, content and trailing slots) under the decompiled code's invented name. */
public final class i {
    private i() {
    }

    /**
     * The row: content, modifier, enabled (default), trailing, leading, colours, content padding,
     * shape, border (default), onClick; uishims.HubShims.listCard draws it.
     */
    public static void c(Object content, Modifier modifier, boolean enabled, Object trailing, Object leading,
            ButtonColors colors, PaddingValues contentPadding, Shape shape, Object border, Function0<Unit> onClick,
            Composer composer, int changed, int defaults) {
        // content, trailing and leading must be Function2 values or these casts throw
        // ClassCastException. No restart group is opened here, so the card runs in the caller's
        // group and receives changed 0.
        uishims.HubShims.listCard((Function2) content, modifier, (Function2) trailing, (Function2) leading, colors,
                contentPadding, shape, onClick, composer, 0);
    }
}
