/*
 * Two constants created once at class load: Compose's rectangle shape and a packed background
 * colour built from a fixed ARGB value.
 */
package graphics;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** RectangleShape, under the decompiled code's invented name. */
public final class Colors {
    /** RectangleShape */
    public static final Shape RECTANGLE = RectangleShapeKt.getRectangleShape();

    /**
     * Private, so the class serves only as a holder of statics.
     */
    private Colors() {
    }

    /** A category card's picture background, light grey. */
    public static final long backgroundColor = androidx.compose.ui.graphics.ColorKt.Color(0xFFECEFF1);
}
