/*
 * Forwards background and clickable modifiers, resolving a defaults bit mask into the values the
 * library would otherwise supply: a set bit replaces the argument that was passed. The colour
 * background and both clickables go through ValueShims, while the brush background goes to
 * BackgroundKt directly.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uishims.ValueShims;

/** BackgroundKt and ClickableKt under the decompiled code's invented name. */
public final class a_2 {
    private a_2() {
    }

    /** background(color, shape) */
    public static Modifier b(Modifier modifier, long color, Shape shape) {
        return ValueShims.background(modifier, color, shape);
    }

    /** background(brush, shape); defaults bit 1 leaves the shape at RectangleShape */
    public static Modifier a(Modifier modifier, Brush brush, Shape shape, int defaults) {
        // Alpha is fixed at 1. Bit 1 (value 2) and a null shape both give a rectangle.
        return BackgroundKt.background(modifier, brush, (defaults & 2) != 0 || shape == null ? RectangleShapeKt.getRectangleShape() : shape, 1f);
    }

    /** clickable(enabled, onClickLabel, onClick); defaults bits 0 and 1 leave enabled true and the label null */
    @SuppressWarnings("unchecked")
    public static Modifier d(String onClickLabel, Modifier modifier, boolean enabled, Function0 onClick, int defaults) {
        // Bit 0 forces enabled to true even when false was passed. For example, defaults 3 with
        // enabled false and a label gives enabled true and a null label.
        return ValueShims.clickable(modifier, (defaults & 1) != 0 || enabled, (defaults & 2) != 0 ? null : onClickLabel, (Function0<Unit>) onClick);
    }

    /** clickable(interactionSource, indication, enabled, onClickLabel, onClick); defaults bits 3 and 4 leave enabled true and the label null */
    public static Modifier c(Modifier modifier, MutableInteractionSource interactionSource, Indication indication, boolean enabled,
            String onClickLabel, Function0<Unit> onClick, int defaults) {
        return ValueShims.clickable(modifier, interactionSource, indication, (defaults & 8) != 0 || enabled,
                (defaults & 16) != 0 ? null : onClickLabel, onClick);
    }
}
