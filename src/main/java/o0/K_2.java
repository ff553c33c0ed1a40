/*
 * Holds the rectangle shape and converts an ARGB int to a packed colour for Java callers.
 */
package o0;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** RectangleShapeKt under the decompiled code's invented name. */
public final class K_2 {
    /** RectangleShape */
    public static final Shape a = RectangleShapeKt.getRectangleShape();

    private K_2() {
    }

    /** Color(argb), packed */
    public static long c(int argb) {
        // Reads the int's top byte as alpha, followed by red, green and blue.
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }
}
